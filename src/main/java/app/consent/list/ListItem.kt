package app.consent.list

import app.consent.DataProcessing
import app.consent.DeviceStorageDisclosure
import io.didomi.sdk.c0_2
import io.didomi.sdk.i2_2
import java.util.UUID

/**
 * Base sealed class for all types of elements used to fill list being displayed to user
 */
sealed class ListItem {
    /**
     * Unique identifier used to differentiate between elements of the same class
     */
    open var id: String = UUID.randomUUID().toString()

    /**
     * View type ids for all types of elements
     */
    companion object ViewType {
        /** Purpose item type id */
        val purposeItemType: Int = -1

        /** Vendor item type id */
        val vendorItemType: Int = -2

        /** Bulk purposes list item type id */
        val bulkItemType: Int = -3

        /** Section (big header) item type id */
        val sectionItemType: Int = -4

        /** Title item (smaller header) type id */
        val titleItemType: Int = -5

        /** Simple text item type id */
        val textItemType: Int = -6

        /** Title item with arrow type id */
        val titleArrowItemType: Int = -7

        /** Title item with description text item type id */
        val titleDescriptionItemType: Int = -8

        /** Checkbox item type id */
        val checkboxItemType: Int = -9

        /** Switch item type id */
        val switchItemType: Int = -10

        /** Simple small divider item type id */
        val dividerSmallItemType: Int = -11

        /** Simple medium divider item type id */
        val dividerMediumItemType: Int = -12

        /** Simple small text item type id */
        val textSmallItemType: Int = -13

        /** Additional data processing item with arrow type id */
        val additionalArrowItemType: Int = -14

        /** Device storage and disclosure item with arrow type id */
        val disclosureArrowItemType: Int = -15

        /** Bottom filler item type id */
        val bottomSpaceItemType: Int = -16

        /** Top filler item type id */
        val topSpaceItemType: Int = -17
    }

    /**
     * Purpose item, identified by its purpose
     */
    data class PurposeItem(val purpose: c0_2) : ListItem() {
        /**
         * Declared in the body, this id takes its value from the purpose but is left out of equals
         * and hashCode, which compare only purpose.
         */
        override var id = purpose.b()
    }

    /**
     * Vendor item, identified by its vendor
     */
    data class VendorItem(val vendor: i2_2) : ListItem() {
        /**
         * Same as PurposeItem: the id comes from the vendor and has no effect on equality.
         */
        override var id = vendor.p()
    }

    /**
     * Item wrapping a bulk item
     */
    data class BulkItem(val bulkItem: app.consent.list.BulkItem) : ListItem()

    /**
     * Header item of a section
     */
    data class SectionItem(val sectionTitle: String) : ListItem()

    /**
     * Item prefilled with given title
     */
    data class TitleItem(val title: String) : ListItem()

    /**
     * Simple text item
     */
    data class TextItem(val text: String) : ListItem()

    /**
     * Item with title text and an arrow
     * @param title Text to be set as item's title Text
     * @param callback Callback attached to the item
     */
    data class TitleArrowItem(val title: String, val callback: () -> Unit) : ListItem()

    /**
     * With no id override, each instance keeps a random id even when its title and description
     * equal another's.
     */
    data class TitleDescriptionItem(val title: String, val description: String) : ListItem()

    data class CheckboxItem(val checkboxItem: app.consent.list.CheckboxItem) : ListItem()

    data class SwitchItem(val checkboxItem: app.consent.list.CheckboxItem) : ListItem()

    /**
     * The id is a constructor parameter so that this property-less item can be a data class; its
     * random default makes two dividers unequal unless the same id is passed.
     */
    data class DividerItemSmall(override var id: String = UUID.randomUUID().toString()) : ListItem()

    data class DividerItemMedium(override var id: String = UUID.randomUUID().toString()) : ListItem()

    data class TextItemSmall(val text: String) : ListItem()

    data class AdditionalArrowItem(val title: String, val dataProcessing: DataProcessing) : ListItem() {
        /**
         * Equality compares title and dataProcessing; this id does not take part.
         */
        override var id = dataProcessing.b()
    }

    data class DisclosureArrowItem(val disclosure: DeviceStorageDisclosure) : ListItem()

    /**
     * As with the dividers, each filler gets a random id that also takes part in equals and
     * hashCode.
     */
    data class BottomSpaceFillerItem(override var id: String = UUID.randomUUID().toString()) : ListItem()

    data class TopSpaceFillerItem(override var id: String = UUID.randomUUID().toString()) : ListItem()
}
