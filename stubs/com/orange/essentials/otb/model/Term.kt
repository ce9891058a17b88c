// Stand-in for the Orange Trust Badge library (com.orange.essentials.otb, not served by any public registry).
package com.orange.essentials.otb.model

import androidx.annotation.StringRes
import com.orange.essentials.otb.model.type.TermType

/** A term of use shown under the badge elements: a title and its content. */
class Term(val type: TermType, @StringRes val titleId: Int, @StringRes val contentId: Int)
