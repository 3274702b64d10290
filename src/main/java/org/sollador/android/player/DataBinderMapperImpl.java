/*
 * Turns an inflated player layout into its binding. getDataBinder maps the app's layout id to a
 * local code through the lookup table, checks the root view's tag and builds
 * PlayerLayoutBindingImpl. getLayoutId maps the tag back to the layout id.
 */
package org.sollador.android.player;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.player.databinding.PlayerLayoutBindingImpl;

import ir.elbevan.app.R;

/**
 * The player module's mapper, which the data-binding compiler would generate for the module. It
 * owns one layout, player_view, bound by PlayerLayoutBindingImpl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_PLAYERVIEW = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_view, LAYOUT_PLAYERVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown id, so any other layout falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (localizedLayoutId == LAYOUT_PLAYERVIEW) {
        // The tag names the layout and its variant; any other tag on this layout is rejected with
        // an exception.
        if ("layout/player_view_0".equals(tag)) {
          return new PlayerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for player_view is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Layouts with several root views are not mapped, so this returns null for every id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * Returns 0 for any tag other than the player layout's.
   */
  @Override
  public int getLayoutId(String tag) {
    return "layout/player_view_0".equals(tag) ? R.layout.player_view : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
