/*
 * Resolves a layout resource id and the root view's tag into the matching data binding object for
 * 57 layouts, and maps those tags back to layout ids. LAYOUT_IDS turns a layout id into a dense
 * index from 1 to 57. The switch in getDataBinder then checks the view's tag and picks a binding
 * constructor by that index. LayoutTagMap holds the reverse map from tag string to layout id,
 * which getLayoutId reads. The tables and the switch are filled once in static initializers and
 * only read afterwards, while collectDependencies hands out two further mappers and
 * convertBrIdToString names binding variable ids through InnerBrLookup.
 */
package com.allevia.clock.todo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.CalendarBinding;
import app.databinding.CitySearchBindingImpl;
import app.databinding.ClockCheckBinding;
import app.databinding.ClockEditBindingImpl;
import app.databinding.ClockFragmentBinding;
import app.databinding.ClockItemBinding;
import app.databinding.ClockItemBinding2;
import app.databinding.ClockListBinding;
import app.databinding.BaseStartItemBinding;
import app.databinding.ContentDialogBinding;
import app.databinding.DialogTextBinding;
import app.databinding.EmailBinding;
import app.databinding.EmailItemBindingImpl;
import app.databinding.EmailScrollBinding;
import app.databinding.ForgetPsdBindingImpl;
import app.databinding.IconLabelBinding;
import app.databinding.ItemCopyMenuBindingImpl;
import app.databinding.ItemImageTitleBinding;
import app.databinding.ItemLockMenuBindingImpl;
import app.databinding.ListBinding;
import app.databinding.LockDeleteBinding;
import app.databinding.MainFrameBinding;
import app.databinding.NoteItemBinding;
import app.databinding.PasswordEditBinding;
import app.databinding.PermissionEmptyBinding;
import app.databinding.PermissionItemBinding;
import app.databinding.RecyclerBinding;
import app.databinding.RecyclerLayoutBinding;
import app.databinding.RecyclerListBinding;
import app.databinding.RecyclerTopBinding;
import app.databinding.RefreshListScreenBinding;
import app.databinding.RemindEditBinding;
import app.databinding.RemindFormBinding;
import app.databinding.ItemBaseStartBinding;
import app.databinding.ReminderSettingBinding;
import app.databinding.RepeatOptionsBinding;
import app.databinding.ResultListBinding;
import app.databinding.TitleBindingImpl;
import app.databinding.SearchTagBindingImpl;
import app.databinding.SnoozeSettingsBinding;
import app.databinding.SwipeItemBinding2;
import app.databinding.TabPagerBinding;
import app.databinding.TitleItemBinding;
import app.databinding.TodoEditBinding;
import app.databinding.TopListBinding;
import app.databinding.TopViewCheckBindingImpl;
import app.databinding.TopViewSettingsBinding;
import app.databinding.VipSubscriptionBinding;
import app.databinding.ViewPagerSearchBindingImpl;
import app.databinding.WeatherBinding;
import app.databinding.WeatherCardBinding;
import app.databinding.ErrorViewBinding;
import app.databinding.WeatherLoadingBinding;
import app.databinding.WeatherItemBindingImpl;
import app.databinding.IconBinding;
import app.databinding.WeatherReminderBinding;
import app.databinding.WeekNameBindingImpl;

/**
 * Extends the androidx DataBinderMapper. getDataBinder returns null for any layout id not in its
 * table instead of throwing, and the mappers listed by collectDependencies sit alongside it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the internal indices used by getDataBinder
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(57);

  static {
    // Indices must stay above zero and be distinct, because SparseIntArray.get returns 0 for a
    // missing key and getDataBinder treats 0 as a layout it does not handle. Each index here needs
    // a matching case in the switch, and each layout needs a tag in LayoutTagMap. Without these,
    // the layout resolves to null or fails its tag check.
    LAYOUT_IDS.put(R.layout.activity_change_fc, 1);
    LAYOUT_IDS.put(R.layout.activity_clock_add, 2);
    LAYOUT_IDS.put(R.layout.activity_clock_repeat, 3);
    LAYOUT_IDS.put(R.layout.activity_dismiss_by, 4);
    LAYOUT_IDS.put(R.layout.activity_faq, 5);
    LAYOUT_IDS.put(R.layout.activity_home, 6);
    LAYOUT_IDS.put(R.layout.activity_language_main, 7);
    LAYOUT_IDS.put(R.layout.activity_note_edit_add, 8);
    LAYOUT_IDS.put(R.layout.activity_note_password_set, 9);
    LAYOUT_IDS.put(R.layout.activity_permission_guide, 10);
    LAYOUT_IDS.put(R.layout.activity_remind_edit_add, 11);
    LAYOUT_IDS.put(R.layout.activity_remind_show_detail, 12);
    LAYOUT_IDS.put(R.layout.activity_search_city, 13);
    LAYOUT_IDS.put(R.layout.activity_search_history, 14);
    LAYOUT_IDS.put(R.layout.activity_search_result, 15);
    LAYOUT_IDS.put(R.layout.activity_select_remind_type, 16);
    LAYOUT_IDS.put(R.layout.activity_setting, 17);
    LAYOUT_IDS.put(R.layout.activity_snooze_main, 18);
    LAYOUT_IDS.put(R.layout.activity_sound_genres_music_list, 19);
    LAYOUT_IDS.put(R.layout.activity_sound_home, 20);
    LAYOUT_IDS.put(R.layout.activity_subscribe, 21);
    LAYOUT_IDS.put(R.layout.activity_weather_more, 22);
    LAYOUT_IDS.put(R.layout.activity_weather_remind, 23);
    LAYOUT_IDS.put(R.layout.dialog_common_msg, 24);
    LAYOUT_IDS.put(R.layout.dialog_float_permission, 25);
    LAYOUT_IDS.put(R.layout.dialog_note_forget_psd, 26);
    LAYOUT_IDS.put(R.layout.dialog_note_unlock, 27);
    LAYOUT_IDS.put(R.layout.fragment_home_clock, 28);
    LAYOUT_IDS.put(R.layout.fragment_home_notes, 29);
    LAYOUT_IDS.put(R.layout.fragment_home_remind, 30);
    LAYOUT_IDS.put(R.layout.fragment_home_weather, 31);
    LAYOUT_IDS.put(R.layout.fragment_search_result, 32);
    LAYOUT_IDS.put(R.layout.fragment_setting, 33);
    LAYOUT_IDS.put(R.layout.fragment_sound_genres, 34);
    LAYOUT_IDS.put(R.layout.fragment_sound_music_list, 35);
    LAYOUT_IDS.put(R.layout.fragment_sound_tingtone, 36);
    LAYOUT_IDS.put(R.layout.fragment_weather, 37);
    LAYOUT_IDS.put(R.layout.include_clock_long_click, 38);
    LAYOUT_IDS.put(R.layout.include_note_long_click, 39);
    // SparseIntArray keeps one value per key, so a repeated layout constant would overwrite its
    // earlier index. The 57 distinct R.layout constants keep every entry.
    LAYOUT_IDS.put(R.layout.item_clock_add_week_list, 40);
    LAYOUT_IDS.put(R.layout.item_language_main, 41);
    LAYOUT_IDS.put(R.layout.item_main_clock_list_active, 42);
    LAYOUT_IDS.put(R.layout.item_main_clock_list_dismis, 43);
    LAYOUT_IDS.put(R.layout.item_note_edit_color, 44);
    LAYOUT_IDS.put(R.layout.item_notes_lock_list, 45);
    LAYOUT_IDS.put(R.layout.item_notes_unlock_list, 46);
    LAYOUT_IDS.put(R.layout.item_remind_home_list, 47);
    LAYOUT_IDS.put(R.layout.item_remind_pop_select_time, 48);
    LAYOUT_IDS.put(R.layout.item_remind_select_type, 49);
    LAYOUT_IDS.put(R.layout.item_setting_list, 50);
    LAYOUT_IDS.put(R.layout.item_weather_more_list, 51);
    LAYOUT_IDS.put(R.layout.item_weather_remind, 52);
    LAYOUT_IDS.put(R.layout.item_weather_search_city, 53);
    LAYOUT_IDS.put(R.layout.layout_common_top, 54);
    LAYOUT_IDS.put(R.layout.layout_remind_top, 55);
    LAYOUT_IDS.put(R.layout.weather_fail, 56);
    // 57 is the highest index and equals the initial capacity passed to the SparseIntArray, so the
    // array holds exactly these entries.
    LAYOUT_IDS.put(R.layout.weather_loading, 57);
  }

  /**
   * Lists the mappers this one depends on. Each call builds a new list and new mapper instances,
   * so nothing is shared between callers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The androidx baseAdapters mapper is added first, then the com.allevia.music one, and the
    // returned list keeps that order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.allevia.music.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a binding for a single root view. Example: layoutId R.layout.activity_faq maps to
   * index 5. With tag "layout/activity_faq_0" it returns a new EmailScrollBinding built on that
   * view. Any other non-null tag makes it throw IllegalArgumentException, and a null tag makes it
   * throw RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id absent from LAYOUT_IDS yields 0, including 0 itself and any id from another module.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // Unknown layouts skip every check and fall through to the null return at the end, so the
    // view's tag is not read for them.
    if(localizedLayoutId > 0) {
      // The tag is whatever object was set on the root view. It is only compared, never cast, so a
      // tag of any type gets as far as the equals check.
      final Object tag = view.getTag();
      // The null check comes before the case is chosen, so a view without a tag fails here with
      // one generic message for every known layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. String.equals is false for any non-String
      // argument, so a tag object of another type always fails the match even if its text looks
      // the same.
      switch(localizedLayoutId) {
        case 1: {
          if ("layout/activity_change_fc_0".equals(tag)) {
            return new TopViewCheckBindingImpl(component, view);
          }
          // The message names the layout and the received tag, so a view whose tag does not match
          // the requested layout id shows both in the exception.
          throw new IllegalArgumentException("The tag for activity_change_fc is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/activity_clock_add_0".equals(tag)) {
            return new ClockEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clock_add is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/activity_clock_repeat_0".equals(tag)) {
            return new RepeatOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clock_repeat is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/activity_dismiss_by_0".equals(tag)) {
            return new TopViewSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dismiss_by is invalid. Received: " + tag);
        }
        case 5: {
          if ("layout/activity_faq_0".equals(tag)) {
            return new EmailScrollBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_faq is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/activity_home_0".equals(tag)) {
            return new MainFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case 7: {
          if ("layout/activity_language_main_0".equals(tag)) {
            return new TopListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language_main is invalid. Received: " + tag);
        }
        case 8: {
          if ("layout/activity_note_edit_add_0".equals(tag)) {
            return new TodoEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_note_edit_add is invalid. Received: " + tag);
        }
        case 9: {
          if ("layout/activity_note_password_set_0".equals(tag)) {
            return new PasswordEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_note_password_set is invalid. Received: " + tag);
        }
        case 10: {
          if ("layout/activity_permission_guide_0".equals(tag)) {
            return new PermissionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission_guide is invalid. Received: " + tag);
        }
        case 11: {
          if ("layout/activity_remind_edit_add_0".equals(tag)) {
            return new RemindEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_remind_edit_add is invalid. Received: " + tag);
        }
        case 12: {
          if ("layout/activity_remind_show_detail_0".equals(tag)) {
            return new RemindFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_remind_show_detail is invalid. Received: " + tag);
        }
        case 13: {
          if ("layout/activity_search_city_0".equals(tag)) {
            return new CitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_city is invalid. Received: " + tag);
        }
        case 14: {
          if ("layout/activity_search_history_0".equals(tag)) {
            return new SearchTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_history is invalid. Received: " + tag);
        }
        case 15: {
          if ("layout/activity_search_result_0".equals(tag)) {
            return new ViewPagerSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
        }
        case 16: {
          if ("layout/activity_select_remind_type_0".equals(tag)) {
            return new RecyclerTopBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_remind_type is invalid. Received: " + tag);
        }
        case 17: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new RecyclerLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case 18: {
          if ("layout/activity_snooze_main_0".equals(tag)) {
            return new SnoozeSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_snooze_main is invalid. Received: " + tag);
        }
        case 19: {
          if ("layout/activity_sound_genres_music_list_0".equals(tag)) {
            return new RefreshListScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sound_genres_music_list is invalid. Received: " + tag);
        }
        case 20: {
          if ("layout/activity_sound_home_0".equals(tag)) {
            return new TabPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sound_home is invalid. Received: " + tag);
        }
        case 21: {
          if ("layout/activity_subscribe_0".equals(tag)) {
            return new VipSubscriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscribe is invalid. Received: " + tag);
        }
        case 22: {
          if ("layout/activity_weather_more_0".equals(tag)) {
            return new WeatherReminderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weather_more is invalid. Received: " + tag);
        }
        case 23: {
          if ("layout/activity_weather_remind_0".equals(tag)) {
            return new ReminderSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weather_remind is invalid. Received: " + tag);
        }
        case 24: {
          if ("layout/dialog_common_msg_0".equals(tag)) {
            return new DialogTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_msg is invalid. Received: " + tag);
        }
        case 25: {
          if ("layout/dialog_float_permission_0".equals(tag)) {
            return new ContentDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_float_permission is invalid. Received: " + tag);
        }
        case 26: {
          if ("layout/dialog_note_forget_psd_0".equals(tag)) {
            return new EmailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_note_forget_psd is invalid. Received: " + tag);
        }
        case 27: {
          if ("layout/dialog_note_unlock_0".equals(tag)) {
            return new ForgetPsdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_note_unlock is invalid. Received: " + tag);
        }
        case 28: {
          if ("layout/fragment_home_clock_0".equals(tag)) {
            return new ClockListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_clock is invalid. Received: " + tag);
        }
        // The binding class is fixed per case and is not derived from the layout name:
        // fragment_home_notes yields ClockFragmentBinding. Changing which binding a layout gets
        // means editing this case directly.
        case 29: {
          if ("layout/fragment_home_notes_0".equals(tag)) {
            return new ClockFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_notes is invalid. Received: " + tag);
        }
        case 30: {
          if ("layout/fragment_home_remind_0".equals(tag)) {
            return new CalendarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_remind is invalid. Received: " + tag);
        }
        case 31: {
          if ("layout/fragment_home_weather_0".equals(tag)) {
            return new WeatherCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_weather is invalid. Received: " + tag);
        }
        case 32: {
          if ("layout/fragment_search_result_0".equals(tag)) {
            return new ResultListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
        }
        case 33: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new ListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case 34: {
          if ("layout/fragment_sound_genres_0".equals(tag)) {
            return new RecyclerListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sound_genres is invalid. Received: " + tag);
        }
        case 35: {
          if ("layout/fragment_sound_music_list_0".equals(tag)) {
            return new PermissionEmptyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sound_music_list is invalid. Received: " + tag);
        }
        case 36: {
          if ("layout/fragment_sound_tingtone_0".equals(tag)) {
            return new RecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sound_tingtone is invalid. Received: " + tag);
        }
        case 37: {
          if ("layout/fragment_weather_0".equals(tag)) {
            return new WeatherBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather is invalid. Received: " + tag);
        }
        case 38: {
          if ("layout/include_clock_long_click_0".equals(tag)) {
            return new ItemCopyMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_clock_long_click is invalid. Received: " + tag);
        }
        case 39: {
          if ("layout/include_note_long_click_0".equals(tag)) {
            return new ItemLockMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_note_long_click is invalid. Received: " + tag);
        }
        case 40: {
          if ("layout/item_clock_add_week_list_0".equals(tag)) {
            return new WeekNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_clock_add_week_list is invalid. Received: " + tag);
        }
        case 41: {
          if ("layout/item_language_main_0".equals(tag)) {
            return new ClockCheckBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language_main is invalid. Received: " + tag);
        }
        case 42: {
          if ("layout/item_main_clock_list_active_0".equals(tag)) {
            return new ClockItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_clock_list_active is invalid. Received: " + tag);
        }
        case 43: {
          if ("layout/item_main_clock_list_dismis_0".equals(tag)) {
            return new ClockItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_clock_list_dismis is invalid. Received: " + tag);
        }
        case 44: {
          if ("layout/item_note_edit_color_0".equals(tag)) {
            return new EmailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_note_edit_color is invalid. Received: " + tag);
        }
        case 45: {
          if ("layout/item_notes_lock_list_0".equals(tag)) {
            return new LockDeleteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notes_lock_list is invalid. Received: " + tag);
        }
        case 46: {
          if ("layout/item_notes_unlock_list_0".equals(tag)) {
            return new NoteItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notes_unlock_list is invalid. Received: " + tag);
        }
        case 47: {
          if ("layout/item_remind_home_list_0".equals(tag)) {
            return new SwipeItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_remind_home_list is invalid. Received: " + tag);
        }
        case 48: {
          if ("layout/item_remind_pop_select_time_0".equals(tag)) {
            return new TitleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_remind_pop_select_time is invalid. Received: " + tag);
        }
        case 49: {
          if ("layout/item_remind_select_type_0".equals(tag)) {
            return new ItemImageTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_remind_select_type is invalid. Received: " + tag);
        }
        case 50: {
          if ("layout/item_setting_list_0".equals(tag)) {
            return new IconLabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_list is invalid. Received: " + tag);
        }
        case 51: {
          if ("layout/item_weather_more_list_0".equals(tag)) {
            return new WeatherItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_weather_more_list is invalid. Received: " + tag);
        }
        case 52: {
          if ("layout/item_weather_remind_0".equals(tag)) {
            return new IconBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_weather_remind is invalid. Received: " + tag);
        }
        case 53: {
          if ("layout/item_weather_search_city_0".equals(tag)) {
            return new TitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_weather_search_city is invalid. Received: " + tag);
        }
        case 54: {
          if ("layout/layout_common_top_0".equals(tag)) {
            return new BaseStartItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_top is invalid. Received: " + tag);
        }
        case 55: {
          if ("layout/layout_remind_top_0".equals(tag)) {
            return new ItemBaseStartBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_remind_top is invalid. Received: " + tag);
        }
        case 56: {
          if ("layout/weather_fail_0".equals(tag)) {
            return new ErrorViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_fail is invalid. Received: " + tag);
        }
        // Index 57 is the last case. A layout given index 58 in LAYOUT_IDS would need a new case
        // here, or it would fall through to the null return.
        case 57: {
          if ("layout/weather_loading_0".equals(tag)) {
            return new WeatherLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_loading is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids outside LAYOUT_IDS, since every index from 1 to 57 has a case that
    // either returns or throws.
    return null;
  }

  /**
   * Multi-root variant that returns null when views is null or empty. For a known layout it reads
   * only the first view's tag and throws RuntimeException if that tag is null. Otherwise it
   * returns null for every layout id and every tag, because no case here builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
      // Same lookup as the single-view method: 0 means the layout is not in this table, and then
      // no tag is read.
      int localizedLayoutId = LAYOUT_IDS.get(layoutId);
      if(localizedLayoutId > 0) {
        // Only views[0] is checked; the tags of the remaining views are not read.
        final Object tag = views[0].getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
      // Reached for known and unknown layouts alike once the tag check passes or is skipped.
      return null;
  }

  /**
   * Reverse lookup from a root view's tag to its layout resource id, returning 0 for a null tag or
   * for any tag not in LayoutTagMap. Example: "layout/weather_loading_0" gives
   * R.layout.weather_loading, which LAYOUT_IDS then maps to index 57.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also find nothing here, so the result is 0 either way. This check
    // just returns before the map is consulted.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a tag missing from the map is
    // turned into 0 before the return.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Kept in a nested class, so its map is built by its own static initializer on first use of
   * tagToLayoutId rather than when the outer class loads.
   */
  public static class LayoutTagMap {
    /**
     * Keys are the exact tag strings that the switch cases in getDataBinder compare against, and
     * values are R.layout ids. A tag added here without a matching LAYOUT_IDS entry and switch
     * case gives an id that getDataBinder returns null for.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(57);

    static {
      // Each key is the layout's name prefixed with "layout/" and followed by "_0", the same
      // literals the switch cases test.
      tagToLayoutId.put("layout/activity_change_fc_0", R.layout.activity_change_fc);
      tagToLayoutId.put("layout/activity_clock_add_0", R.layout.activity_clock_add);
      tagToLayoutId.put("layout/activity_clock_repeat_0", R.layout.activity_clock_repeat);
      tagToLayoutId.put("layout/activity_dismiss_by_0", R.layout.activity_dismiss_by);
      tagToLayoutId.put("layout/activity_faq_0", R.layout.activity_faq);
      tagToLayoutId.put("layout/activity_home_0", R.layout.activity_home);
      tagToLayoutId.put("layout/activity_language_main_0", R.layout.activity_language_main);
      tagToLayoutId.put("layout/activity_note_edit_add_0", R.layout.activity_note_edit_add);
      tagToLayoutId.put("layout/activity_note_password_set_0", R.layout.activity_note_password_set);
      tagToLayoutId.put("layout/activity_permission_guide_0", R.layout.activity_permission_guide);
      tagToLayoutId.put("layout/activity_remind_edit_add_0", R.layout.activity_remind_edit_add);
      tagToLayoutId.put("layout/activity_remind_show_detail_0", R.layout.activity_remind_show_detail);
      tagToLayoutId.put("layout/activity_search_city_0", R.layout.activity_search_city);
      tagToLayoutId.put("layout/activity_search_history_0", R.layout.activity_search_history);
      tagToLayoutId.put("layout/activity_search_result_0", R.layout.activity_search_result);
      tagToLayoutId.put("layout/activity_select_remind_type_0", R.layout.activity_select_remind_type);
      tagToLayoutId.put("layout/activity_setting_0", R.layout.activity_setting);
      tagToLayoutId.put("layout/activity_snooze_main_0", R.layout.activity_snooze_main);
      tagToLayoutId.put("layout/activity_sound_genres_music_list_0", R.layout.activity_sound_genres_music_list);
      tagToLayoutId.put("layout/activity_sound_home_0", R.layout.activity_sound_home);
      tagToLayoutId.put("layout/activity_subscribe_0", R.layout.activity_subscribe);
      tagToLayoutId.put("layout/activity_weather_more_0", R.layout.activity_weather_more);
      tagToLayoutId.put("layout/activity_weather_remind_0", R.layout.activity_weather_remind);
      tagToLayoutId.put("layout/dialog_common_msg_0", R.layout.dialog_common_msg);
      tagToLayoutId.put("layout/dialog_float_permission_0", R.layout.dialog_float_permission);
      tagToLayoutId.put("layout/dialog_note_forget_psd_0", R.layout.dialog_note_forget_psd);
      tagToLayoutId.put("layout/dialog_note_unlock_0", R.layout.dialog_note_unlock);
      tagToLayoutId.put("layout/fragment_home_clock_0", R.layout.fragment_home_clock);
      tagToLayoutId.put("layout/fragment_home_notes_0", R.layout.fragment_home_notes);
      tagToLayoutId.put("layout/fragment_home_remind_0", R.layout.fragment_home_remind);
      tagToLayoutId.put("layout/fragment_home_weather_0", R.layout.fragment_home_weather);
      tagToLayoutId.put("layout/fragment_search_result_0", R.layout.fragment_search_result);
      tagToLayoutId.put("layout/fragment_setting_0", R.layout.fragment_setting);
      tagToLayoutId.put("layout/fragment_sound_genres_0", R.layout.fragment_sound_genres);
      tagToLayoutId.put("layout/fragment_sound_music_list_0", R.layout.fragment_sound_music_list);
      tagToLayoutId.put("layout/fragment_sound_tingtone_0", R.layout.fragment_sound_tingtone);
      tagToLayoutId.put("layout/fragment_weather_0", R.layout.fragment_weather);
      tagToLayoutId.put("layout/include_clock_long_click_0", R.layout.include_clock_long_click);
      tagToLayoutId.put("layout/include_note_long_click_0", R.layout.include_note_long_click);
      tagToLayoutId.put("layout/item_clock_add_week_list_0", R.layout.item_clock_add_week_list);
      tagToLayoutId.put("layout/item_language_main_0", R.layout.item_language_main);
      tagToLayoutId.put("layout/item_main_clock_list_active_0", R.layout.item_main_clock_list_active);
      tagToLayoutId.put("layout/item_main_clock_list_dismis_0", R.layout.item_main_clock_list_dismis);
      tagToLayoutId.put("layout/item_note_edit_color_0", R.layout.item_note_edit_color);
      tagToLayoutId.put("layout/item_notes_lock_list_0", R.layout.item_notes_lock_list);
      tagToLayoutId.put("layout/item_notes_unlock_list_0", R.layout.item_notes_unlock_list);
      tagToLayoutId.put("layout/item_remind_home_list_0", R.layout.item_remind_home_list);
      tagToLayoutId.put("layout/item_remind_pop_select_time_0", R.layout.item_remind_pop_select_time);
      tagToLayoutId.put("layout/item_remind_select_type_0", R.layout.item_remind_select_type);
      tagToLayoutId.put("layout/item_setting_list_0", R.layout.item_setting_list);
      tagToLayoutId.put("layout/item_weather_more_list_0", R.layout.item_weather_more_list);
      tagToLayoutId.put("layout/item_weather_remind_0", R.layout.item_weather_remind);
      tagToLayoutId.put("layout/item_weather_search_city_0", R.layout.item_weather_search_city);
      tagToLayoutId.put("layout/layout_common_top_0", R.layout.layout_common_top);
      tagToLayoutId.put("layout/layout_remind_top_0", R.layout.layout_remind_top);
      tagToLayoutId.put("layout/weather_fail_0", R.layout.weather_fail);
      tagToLayoutId.put("layout/weather_loading_0", R.layout.weather_loading);
    }
  }

  /**
   * Turns a binding variable id into its name. Only BR._all is registered, so any other id yields
   * null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Private and built by its own static initializer on first use, so only convertBrIdToString
   * reaches it.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 1 fits the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // A binding variable id missing from this array makes convertBrIdToString return null for
      // it.
      sKeys.put(BR._all, "_all");
    }
  }
}
