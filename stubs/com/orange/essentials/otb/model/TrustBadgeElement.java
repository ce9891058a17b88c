// Stand-in for the Orange Trust Badge library (com.orange.essentials.otb, not served by any public registry).
// A Java class because the app both assigns its statuses as properties and calls their setters.
package com.orange.essentials.otb.model;

import com.orange.essentials.otb.model.type.AppUsesPermission;
import com.orange.essentials.otb.model.type.ElementType;
import com.orange.essentials.otb.model.type.GroupType;
import com.orange.essentials.otb.model.type.UserPermissionStatus;

/** One line of the trust badge: a permission or a piece of data, with what the user allowed. */
public class TrustBadgeElement {
    private final GroupType groupType;
    private final ElementType elementType;
    private final String name;
    private final String description;
    private int iconId;
    private AppUsesPermission appUsesPermission = AppUsesPermission.FALSE;
    private UserPermissionStatus userPermissionStatus = UserPermissionStatus.NOT_GRANTED;
    private boolean toggable;

    public TrustBadgeElement(GroupType groupType, ElementType elementType, String name, String description) {
        this.groupType = groupType;
        this.elementType = elementType;
        this.name = name;
        this.description = description;
    }

    public GroupType getGroupType() {
        return groupType;
    }

    public ElementType getElementType() {
        return elementType;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public AppUsesPermission getAppUsesPermission() {
        return appUsesPermission;
    }

    public void setAppUsesPermission(AppUsesPermission appUsesPermission) {
        this.appUsesPermission = appUsesPermission;
    }

    public UserPermissionStatus getUserPermissionStatus() {
        return userPermissionStatus;
    }

    public void setUserPermissionStatus(UserPermissionStatus userPermissionStatus) {
        this.userPermissionStatus = userPermissionStatus;
    }

    public boolean isToggable() {
        return toggable;
    }

    public void setToggable(boolean toggable) {
        this.toggable = toggable;
    }
}
