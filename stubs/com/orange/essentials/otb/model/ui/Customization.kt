// Stand-in for the Orange Trust Badge library (com.orange.essentials.otb, not served by any public registry).
package com.orange.essentials.otb.model.ui

/** How the consent notice looks: its text, whether it offers a deny button, light or dark. */
class Customization private constructor(
    val showNoticeDenyButton: Boolean,
    val useDarkMode: Boolean,
    val noticeInformationContent: String?
) {
    class Builder {
        private var showNoticeDenyButton = false
        private var useDarkMode = false
        private var noticeInformationContent: String? = null

        fun setShowNoticeDenyButton(show: Boolean) = apply { showNoticeDenyButton = show }
        fun setUseDarkMode(dark: Boolean) = apply { useDarkMode = dark }
        fun setNoticeInformationContent(content: String) = apply { noticeInformationContent = content }
        fun build() = Customization(showNoticeDenyButton, useDarkMode, noticeInformationContent)
    }
}
