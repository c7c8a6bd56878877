/*
 * Serves as the app module's data-binding mapper. Its lookup tables hold no layouts, so it
 * resolves nothing itself and returns the binding library's base-adapter mapper as its only
 * dependency. Tag lookups go through LayoutIdLookup and id-to-name lookups go through BrIdLookup.
 * Both getDataBinder methods end in null after an optional tag check.
 */
package com.dordarix.utils;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The table is empty, so get returns its default of 0 for every layout id and the internalId >
     * 0 branches below are never taken.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 has a name, "_all"; SparseArray.get yields null for any other id.
        return BrIdLookup.brIds.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent component,
                                         final View view, final int layoutId) {
        final int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (internalId > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(final String tag) {
        // A null tag maps to 0, which is the same value an unknown tag gets.
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
        // Checking for null before unboxing keeps a missing key from throwing. For example, any
        // tag at all gives 0 here, since the map is empty.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent component,
                                         final View[] views, final int layoutId) {
        // Returning early keeps views[0] below from being read on a null or empty array.
        if (views == null || views.length == 0) {
            return null;
        }
        final int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (internalId > 0) {
            // Check current view
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    public static final class LayoutIdLookup {
        public static final HashMap<String, Integer> layoutIds;

        static {
            final HashMap<String, Integer> map = new HashMap<String, Integer>(0);
            layoutIds = map;
        }
    }

    public static final class BrIdLookup {
        public static final SparseArray<String> brIds;

        static {
            final SparseArray<String> sparse = new SparseArray<String>(1);
            sparse.put(0, "_all");
            brIds = sparse;
        }
    }
}
