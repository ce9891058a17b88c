/*
 * Maps inflated data-binding layouts to their generated binding classes for nine layouts.
 * getDataBinder turns a layout resource id into a small local code through layoutCodes. It then
 * checks the root view's tag against the expected "layout/<name>_0" string and constructs the
 * matching binding. getLayoutId runs the reverse lookup from tag to resource id through a lazily
 * built map. collectDependencies adds the base-adapters mapper, so the data-binding runtime also
 * consults it for layouts not listed here.
 */
package com.orange.authentication.manager;

import com.orange.maison.connectee.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


import app.ui.databinding.AuthFormBinding;
import app.ui.databinding.CoordinatorBinding;
import app.ui.databinding.EnforcementFragmentBinding;
import app.ui.databinding.ItemDetailBindingImpl;
import app.ui.databinding.LoginFragmentBinding;
import app.ui.databinding.ListScreenBindingImpl;
import app.ui.databinding.ManageItemFragmentBinding;
import app.ui.databinding.RalviRexFragmentBinding;
import app.ui.databinding.WebViewBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps each layout resource id to a local code from 1 to 9. SparseIntArray.get returns 0 for
     * an absent key, so the codes start at 1 and a result of 0 means the layout is not handled
     * here. These codes must match the switch cases in getDataBinder.
     */
    private static final SparseIntArray layoutCodes = new SparseIntArray(9);
    static {
        layoutCodes.put(R.layout.was_enforcement_fragment, 1);
        layoutCodes.put(R.layout.was_login_fragment, 2);
        layoutCodes.put(R.layout.was_manage_item_fragment, 3);
        layoutCodes.put(R.layout.was_mobile_connect_fragment, 4);
        layoutCodes.put(R.layout.was_password_fragment, 5);
        layoutCodes.put(R.layout.was_sdk_wassup_activity, 6);
        layoutCodes.put(R.layout.was_sso_fragment, 7);
        layoutCodes.put(R.layout.was_sso_fragment_list, 8);
        layoutCodes.put(R.layout.was_webview, 9);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list holds one mapper, the base-adapters one, so bindings this class does not know
        // are also looked up there.
        ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(1);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The layouts here have no variables of their own to name.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 at once, the same result as a tag missing from sKeys. For example,
        // "layout/was_webview_0" gives R.layout.was_webview and any other string gives 0.
        if (tag == null) {
            return 0;
        }
        Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * Holder class whose static map is filled the first time getLayoutId touches sKeys, not when
     * the outer class loads. The JVM initialises a nested class only on its first use.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

        static {
            sKeys.put("layout/was_enforcement_fragment_0", R.layout.was_enforcement_fragment);
            sKeys.put("layout/was_login_fragment_0", R.layout.was_login_fragment);
            sKeys.put("layout/was_manage_item_fragment_0", R.layout.was_manage_item_fragment);
            sKeys.put("layout/was_mobile_connect_fragment_0", R.layout.was_mobile_connect_fragment);
            sKeys.put("layout/was_password_fragment_0", R.layout.was_password_fragment);
            sKeys.put("layout/was_sdk_wassup_activity_0", R.layout.was_sdk_wassup_activity);
            sKeys.put("layout/was_sso_fragment_0", R.layout.was_sso_fragment);
            sKeys.put("layout/was_sso_fragment_list_0", R.layout.was_sso_fragment_list);
            sKeys.put("layout/was_webview_0", R.layout.was_webview);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unknown layout id maps to 0, skips the whole block and ends in the null return below.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A mapped layout whose root has no tag cannot be checked, so this is an error rather
            // than a null result.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the version-0 tag of its layout, and a mismatched tag throws
            // IllegalArgumentException naming the layout. The binding class names do not follow
            // the layout names: code 4 (was_mobile_connect_fragment) builds
            // RalviRexFragmentBinding and code 5 (was_password_fragment) builds AuthFormBinding.
            // Renaming either side means editing this mapping.
            switch(localizedLayoutId) {
                case  1:
                    if ("layout/was_enforcement_fragment_0".equals(tag)) {
                        return new EnforcementFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for was_enforcement_fragment is invalid. Received: " + tag);
                case  2:
                    if ("layout/was_login_fragment_0".equals(tag)) {
                        return new LoginFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for was_login_fragment is invalid. Received: " + tag);
                case  3:
                    if ("layout/was_manage_item_fragment_0".equals(tag)) {
                        return new ManageItemFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for was_manage_item_fragment is invalid. Received: " + tag);
                case  4:
                    if ("layout/was_mobile_connect_fragment_0".equals(tag)) {
                        return new RalviRexFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for was_mobile_connect_fragment is invalid. Received: " + tag);
                case  5:
                    if ("layout/was_password_fragment_0".equals(tag)) {
                        return new AuthFormBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for was_password_fragment is invalid. Received: " + tag);
                case  6:
                    if ("layout/was_sdk_wassup_activity_0".equals(tag)) {
                        return new CoordinatorBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for was_sdk_wassup_activity is invalid. Received: " + tag);
                case  7:
                    if ("layout/was_sso_fragment_0".equals(tag)) {
                        return new ItemDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for was_sso_fragment is invalid. Received: " + tag);
                case  8:
                    if ("layout/was_sso_fragment_list_0".equals(tag)) {
                        return new ListScreenBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for was_sso_fragment_list is invalid. Received: " + tag);
                case  9:
                    if ("layout/was_webview_0".equals(tag)) {
                        return new WebViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for was_webview is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns before views[0] is read, which avoids an
        // ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutCodes.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked. A mapped layout whose first root has no tag
            // throws, and every other path returns null.
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
