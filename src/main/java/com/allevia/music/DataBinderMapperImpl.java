/*
 * Tells the data binding runtime which binding class to create for a layout; only item_main_genres
 * is known, mapped to ItemBindingImpl. A layout resource id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small local id, and the root view's tag is checked against the
 * expected tag before the binding is built. getLayoutId and convertBrIdToString are the reverse
 * lookups, from tag to layout id and from BR id to property name. collectDependencies adds the
 * base adapters library mapper.
 */
package com.allevia.music;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allevia.clock.todo.BR;
import com.allevia.clock.todo.R;
import app.databinding2.ItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ITEMMAINGENRES = 1;

  /**
   * Local ids start at 1 because SparseIntArray returns 0 for a missing key, so 0 means the layout
   * is not handled here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_genres, LAYOUT_ITEMMAINGENRES);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts not in the lookup skip the tag check and return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMMAINGENRES: {
          // Only the tag recorded for this layout is accepted; any other tag throws.
          if ("layout/item_main_genres_0".equals(tag)) {
            return new ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_genres is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // No layout here binds across several root views, so after the tag check this always returns
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagLayoutMap.tagToLayout.get(tag);
    // An unknown tag gives 0, the same value used for a missing layout id.
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class TagLayoutMap {

    public static final HashMap<String, Integer> tagToLayout = new HashMap<String, Integer>(1);

    static {
      tagToLayout.put("layout/item_main_genres_0", R.layout.item_main_genres);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(BR._all, "_all");
    }
  }
}
