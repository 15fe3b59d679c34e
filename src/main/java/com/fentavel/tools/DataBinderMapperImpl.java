/*
 * Turns Android layout resource ids into view-binding objects for this app's 38 layouts. It also
 * answers the reverse and side lookups the data binding library asks a mapper for: from a root
 * view's tag string to a layout id, and from a numeric binding-variable id to its name.
 * getDataBinder reads a layout resource id and converts it through INTERNAL_LAYOUT_ID_LOOKUP to a
 * small positive index. It then checks that the root view's tag matches that layout and builds the
 * matching binding class. InnerLayoutIdLookup holds the inverse tag-to-layout table, and
 * collectDependencies names two further mappers for layouts this one does not know. All tables are
 * static, filled once during class initialisation, and only read after that.
 */
package com.fentavel.tools;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentavel.tools.databinding.ActivityArRulerBindingImpl;
import com.fentavel.tools.databinding.ActivityCompassBindingImpl;
import com.fentavel.tools.databinding.ActivityCoolingBindingImpl;
import com.fentavel.tools.databinding.ActivityDecibel2BindingImpl;
import com.fentavel.tools.databinding.ActivityDecibelBindingImpl;
import com.fentavel.tools.databinding.ActivityDecibelExplainBindingImpl;
import com.fentavel.tools.databinding.ActivityFlashlightBindingImpl;
import com.fentavel.tools.databinding.ActivityFlashlightColoursBindingImpl;
import com.fentavel.tools.databinding.ActivityGlassBindingImpl;
import com.fentavel.tools.databinding.ActivityLauncherBindingImpl;
import com.fentavel.tools.databinding.ActivityLoanShow2BindingImpl;
import com.fentavel.tools.databinding.ActivityLoanShowBindingImpl;
import com.fentavel.tools.databinding.ActivityMainBindingImpl;
import com.fentavel.tools.databinding.ActivityMarqueeBindingImpl;
import com.fentavel.tools.databinding.ActivityMarqueeEditBindingImpl;
import com.fentavel.tools.databinding.ActivityMineBindingImpl;
import com.fentavel.tools.databinding.ActivityMirrorBindingImpl;
import com.fentavel.tools.databinding.ActivityPhoneSpeedBindingImpl;
import com.fentavel.tools.databinding.ActivityPowerRecoverBindingImpl;
import com.fentavel.tools.databinding.ActivityPowerSavingBindingImpl;
import com.fentavel.tools.databinding.ActivityProofreadBindingImpl;
import com.fentavel.tools.databinding.ActivityProtractorBindingImpl;
import com.fentavel.tools.databinding.ActivityProtractorPreviewBindingImpl;
import com.fentavel.tools.databinding.ActivitySpiritBindingImpl;
import com.fentavel.tools.databinding.ActivityToolsBindingImpl;
import com.fentavel.tools.databinding.ActivityTurntableBindingImpl;
import com.fentavel.tools.databinding.ActivityTurntableEditBindingImpl;
import com.fentavel.tools.databinding.ActivityWeatherBindingImpl;
import com.fentavel.tools.databinding.FraAssemblyLoanBindingImpl;
import com.fentavel.tools.databinding.FraHouseLoanBindingImpl;
import com.fentavel.tools.databinding.FraMainMyBindingImpl;
import com.fentavel.tools.databinding.FraMainOneBindingImpl;
import com.fentavel.tools.databinding.FraMainTwoBindingImpl;
import com.fentavel.tools.databinding.LayoutBatteryModeBindingImpl;
import com.fentavel.tools.databinding.LayoutBatteryViewBindingImpl;
import com.fentavel.tools.databinding.LayoutSpeedScanBindingImpl;
import com.fentavel.tools.databinding.LayoutTitleBarBindingImpl;
import com.fentavel.tools.databinding.LayoutTurntableListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A DataBinderMapper whose instances keep no fields of their own, so every instance answers from
 * the same static tables. Adding a layout takes four matching edits: a new LAYOUT_ constant, a put
 * in the static block below, a switch case in getDataBinder, and a tag entry in
 * InnerLayoutIdLookup. If any one is missing, that layout either falls through to null or cannot
 * be found from its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local indices run from 1 to 38 with no gaps and no repeats. They start at 1 rather than 0
   * because SparseIntArray.get returns 0 for a missing key, so 0 has to stay free to mean "not one
   * of ours".
   */
  private static final int LAYOUT_ACTIVITYARRULER = 1;

  private static final int LAYOUT_ACTIVITYCOMPASS = 2;

  private static final int LAYOUT_ACTIVITYCOOLING = 3;

  private static final int LAYOUT_ACTIVITYDECIBEL = 4;

  private static final int LAYOUT_ACTIVITYDECIBEL2 = 5;

  private static final int LAYOUT_ACTIVITYDECIBELEXPLAIN = 6;

  private static final int LAYOUT_ACTIVITYFLASHLIGHT = 7;

  private static final int LAYOUT_ACTIVITYFLASHLIGHTCOLOURS = 8;

  private static final int LAYOUT_ACTIVITYGLASS = 9;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 10;

  private static final int LAYOUT_ACTIVITYLOANSHOW = 11;

  private static final int LAYOUT_ACTIVITYLOANSHOW2 = 12;

  private static final int LAYOUT_ACTIVITYMAIN = 13;

  private static final int LAYOUT_ACTIVITYMARQUEE = 14;

  private static final int LAYOUT_ACTIVITYMARQUEEEDIT = 15;

  private static final int LAYOUT_ACTIVITYMINE = 16;

  private static final int LAYOUT_ACTIVITYMIRROR = 17;

  private static final int LAYOUT_ACTIVITYPHONESPEED = 18;

  private static final int LAYOUT_ACTIVITYPOWERRECOVER = 19;

  private static final int LAYOUT_ACTIVITYPOWERSAVING = 20;

  private static final int LAYOUT_ACTIVITYPROOFREAD = 21;

  private static final int LAYOUT_ACTIVITYPROTRACTOR = 22;

  private static final int LAYOUT_ACTIVITYPROTRACTORPREVIEW = 23;

  private static final int LAYOUT_ACTIVITYSPIRIT = 24;

  private static final int LAYOUT_ACTIVITYTOOLS = 25;

  private static final int LAYOUT_ACTIVITYTURNTABLE = 26;

  private static final int LAYOUT_ACTIVITYTURNTABLEEDIT = 27;

  private static final int LAYOUT_ACTIVITYWEATHER = 28;

  private static final int LAYOUT_FRAASSEMBLYLOAN = 29;

  private static final int LAYOUT_FRAHOUSELOAN = 30;

  private static final int LAYOUT_FRAMAINMY = 31;

  private static final int LAYOUT_FRAMAINONE = 32;

  private static final int LAYOUT_FRAMAINTWO = 33;

  private static final int LAYOUT_LAYOUTBATTERYMODE = 34;

  private static final int LAYOUT_LAYOUTBATTERYVIEW = 35;

  private static final int LAYOUT_LAYOUTSPEEDSCAN = 36;

  private static final int LAYOUT_LAYOUTTITLEBAR = 37;

  /**
   * Highest index, equal to the number of layouts this mapper handles; the capacity hint of 38 on
   * the next line matches it.
   */
  private static final int LAYOUT_LAYOUTTURNTABLELIST = 38;

  /**
   * Maps each layout resource id, which is a large and sparse int, to the dense local index 1..38
   * so that getDataBinder can switch on a small constant. A key that was never put reads back as
   * 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // Each put pairs one layout resource with its own index. If two resource ids were ever equal,
    // the later put would overwrite the earlier one, and the earlier layout would stop resolving.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wyjw.dashizhiyiban.R.layout.activity_ar_ruler, LAYOUT_ACTIVITYARRULER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wyjw.dashizhiyiban.R.layout.activity_compass, LAYOUT_ACTIVITYCOMPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wyjw.dashizhiyiban.R.layout.activity_cooling, LAYOUT_ACTIVITYCOOLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wyjw.dashizhiyiban.R.layout.activity_decibel, LAYOUT_ACTIVITYDECIBEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wyjw.dashizhiyiban.R.layout.activity_decibel2, LAYOUT_ACTIVITYDECIBEL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wyjw.dashizhiyiban.R.layout.activity_decibel_explain, LAYOUT_ACTIVITYDECIBELEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wyjw.dashizhiyiban.R.layout.activity_flashlight, LAYOUT_ACTIVITYFLASHLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wyjw.dashizhiyiban.R.layout.activity_flashlight_colours, LAYOUT_ACTIVITYFLASHLIGHTCOLOURS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wyjw.dashizhiyiban.R.layout.activity_glass, LAYOUT_ACTIVITYGLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wyjw.dashizhiyiban.R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wyjw.dashizhiyiban.R.layout.activity_loan_show, LAYOUT_ACTIVITYLOANSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wyjw.dashizhiyiban.R.layout.activity_loan_show2, LAYOUT_ACTIVITYLOANSHOW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wyjw.dashizhiyiban.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wyjw.dashizhiyiban.R.layout.activity_marquee, LAYOUT_ACTIVITYMARQUEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wyjw.dashizhiyiban.R.layout.activity_marquee_edit, LAYOUT_ACTIVITYMARQUEEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wyjw.dashizhiyiban.R.layout.activity_mine, LAYOUT_ACTIVITYMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wyjw.dashizhiyiban.R.layout.activity_mirror, LAYOUT_ACTIVITYMIRROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wyjw.dashizhiyiban.R.layout.activity_phone_speed, LAYOUT_ACTIVITYPHONESPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wyjw.dashizhiyiban.R.layout.activity_power_recover, LAYOUT_ACTIVITYPOWERRECOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wyjw.dashizhiyiban.R.layout.activity_power_saving, LAYOUT_ACTIVITYPOWERSAVING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wyjw.dashizhiyiban.R.layout.activity_proofread, LAYOUT_ACTIVITYPROOFREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wyjw.dashizhiyiban.R.layout.activity_protractor, LAYOUT_ACTIVITYPROTRACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wyjw.dashizhiyiban.R.layout.activity_protractor_preview, LAYOUT_ACTIVITYPROTRACTORPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wyjw.dashizhiyiban.R.layout.activity_spirit, LAYOUT_ACTIVITYSPIRIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wyjw.dashizhiyiban.R.layout.activity_tools, LAYOUT_ACTIVITYTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wyjw.dashizhiyiban.R.layout.activity_turntable, LAYOUT_ACTIVITYTURNTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wyjw.dashizhiyiban.R.layout.activity_turntable_edit, LAYOUT_ACTIVITYTURNTABLEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wyjw.dashizhiyiban.R.layout.activity_weather, LAYOUT_ACTIVITYWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wyjw.dashizhiyiban.R.layout.fra_assembly_loan, LAYOUT_FRAASSEMBLYLOAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wyjw.dashizhiyiban.R.layout.fra_house_loan, LAYOUT_FRAHOUSELOAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wyjw.dashizhiyiban.R.layout.fra_main_my, LAYOUT_FRAMAINMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wyjw.dashizhiyiban.R.layout.fra_main_one, LAYOUT_FRAMAINONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wyjw.dashizhiyiban.R.layout.fra_main_two, LAYOUT_FRAMAINTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wyjw.dashizhiyiban.R.layout.layout_battery_mode, LAYOUT_LAYOUTBATTERYMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wyjw.dashizhiyiban.R.layout.layout_battery_view, LAYOUT_LAYOUTBATTERYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wyjw.dashizhiyiban.R.layout.layout_speed_scan, LAYOUT_LAYOUTSPEEDSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wyjw.dashizhiyiban.R.layout.layout_title_bar, LAYOUT_LAYOUTTITLEBAR);
    // After this block the table holds exactly 38 entries and is never written again.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wyjw.dashizhiyiban.R.layout.layout_turntable_list, LAYOUT_LAYOUTTURNTABLELIST);
  }

  /**
   * Builds the binding for a single root view. It returns null when layoutId is not one of this
   * mapper's layouts, and throws when the view's tag is missing or does not match. Worked example:
   * layoutId = R.layout.activity_compass gives lookup value 2 and so case LAYOUT_ACTIVITYCOMPASS.
   * A tag of "layout/activity_compass_0" then returns a new ActivityCompassBindingImpl, while
   * "layout/activity_compass_1" throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, because SparseIntArray.get returns 0 for a missing key.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only indices 1..38 enter the switch. A 0 skips straight to the final return null without
    // touching the view at all, so a view with no tag is not an error for unknown layouts.
    if(localizedLayoutId > 0) {
      // getTag is read only after the layout is known to be ours. The tag is what proves that the
      // inflated view really is the root of the layout that was requested.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag is treated as a fatal mismatch rather than
      // returning null. The caller therefore gets an exception instead of a silently missing
      // binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every index from 1 to 38 has a case, and each case either returns or throws, so control
      // leaves the switch only by one of those two exits.
      switch(localizedLayoutId) {
        // Each case follows one shape: compare the tag against the literal "layout/<layout
        // name>_0", build that layout's binding from the component and the view, or else throw
        // with the received tag in the message.
        case  LAYOUT_ACTIVITYARRULER: {
          // The constant string comes first in equals, so the comparison cannot throw even though
          // the tag is typed as Object. A tag that is not a String, such as an Integer, simply
          // fails the match and reaches the throw.
          if ("layout/activity_ar_ruler_0".equals(tag)) {
            return new ActivityArRulerBindingImpl(component, view);
          }
          // Reached when the tag belongs to another layout or another variant suffix. Including
          // the received tag in the message shows which layout the view actually came from.
          throw new IllegalArgumentException("The tag for activity_ar_ruler is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPASS: {
          if ("layout/activity_compass_0".equals(tag)) {
            return new ActivityCompassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_compass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOOLING: {
          if ("layout/activity_cooling_0".equals(tag)) {
            return new ActivityCoolingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cooling is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDECIBEL: {
          if ("layout/activity_decibel_0".equals(tag)) {
            return new ActivityDecibelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_decibel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDECIBEL2: {
          if ("layout/activity_decibel2_0".equals(tag)) {
            return new ActivityDecibel2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_decibel2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDECIBELEXPLAIN: {
          if ("layout/activity_decibel_explain_0".equals(tag)) {
            return new ActivityDecibelExplainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_decibel_explain is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLASHLIGHT: {
          if ("layout/activity_flashlight_0".equals(tag)) {
            return new ActivityFlashlightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_flashlight is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLASHLIGHTCOLOURS: {
          if ("layout/activity_flashlight_colours_0".equals(tag)) {
            return new ActivityFlashlightColoursBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_flashlight_colours is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGLASS: {
          if ("layout/activity_glass_0".equals(tag)) {
            return new ActivityGlassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_glass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOANSHOW: {
          if ("layout/activity_loan_show_0".equals(tag)) {
            return new ActivityLoanShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loan_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOANSHOW2: {
          if ("layout/activity_loan_show2_0".equals(tag)) {
            return new ActivityLoanShow2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loan_show2 is invalid. Received: " + tag);
        }
        // The main activity layout follows the same tag check; its tag "layout/activity_main_0" is
        // also the key InnerLayoutIdLookup uses to map back to R.layout.activity_main.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMARQUEE: {
          if ("layout/activity_marquee_0".equals(tag)) {
            return new ActivityMarqueeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_marquee is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMARQUEEEDIT: {
          if ("layout/activity_marquee_edit_0".equals(tag)) {
            return new ActivityMarqueeEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_marquee_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINE: {
          if ("layout/activity_mine_0".equals(tag)) {
            return new ActivityMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMIRROR: {
          if ("layout/activity_mirror_0".equals(tag)) {
            return new ActivityMirrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mirror is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONESPEED: {
          if ("layout/activity_phone_speed_0".equals(tag)) {
            return new ActivityPhoneSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOWERRECOVER: {
          if ("layout/activity_power_recover_0".equals(tag)) {
            return new ActivityPowerRecoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_power_recover is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOWERSAVING: {
          if ("layout/activity_power_saving_0".equals(tag)) {
            return new ActivityPowerSavingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_power_saving is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROOFREAD: {
          if ("layout/activity_proofread_0".equals(tag)) {
            return new ActivityProofreadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_proofread is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROTRACTOR: {
          if ("layout/activity_protractor_0".equals(tag)) {
            return new ActivityProtractorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_protractor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROTRACTORPREVIEW: {
          if ("layout/activity_protractor_preview_0".equals(tag)) {
            return new ActivityProtractorPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_protractor_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPIRIT: {
          if ("layout/activity_spirit_0".equals(tag)) {
            return new ActivitySpiritBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spirit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOOLS: {
          if ("layout/activity_tools_0".equals(tag)) {
            return new ActivityToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTURNTABLE: {
          if ("layout/activity_turntable_0".equals(tag)) {
            return new ActivityTurntableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_turntable is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTURNTABLEEDIT: {
          if ("layout/activity_turntable_edit_0".equals(tag)) {
            return new ActivityTurntableEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_turntable_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEATHER: {
          if ("layout/activity_weather_0".equals(tag)) {
            return new ActivityWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weather is invalid. Received: " + tag);
        }
        // Layout names with the fra_ prefix use the same "layout/<name>_0" tag form as the
        // activity layouts; only the name part changes.
        case  LAYOUT_FRAASSEMBLYLOAN: {
          if ("layout/fra_assembly_loan_0".equals(tag)) {
            return new FraAssemblyLoanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_assembly_loan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAHOUSELOAN: {
          if ("layout/fra_house_loan_0".equals(tag)) {
            return new FraHouseLoanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_house_loan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINMY: {
          if ("layout/fra_main_my_0".equals(tag)) {
            return new FraMainMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINONE: {
          if ("layout/fra_main_one_0".equals(tag)) {
            return new FraMainOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINTWO: {
          if ("layout/fra_main_two_0".equals(tag)) {
            return new FraMainTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_two is invalid. Received: " + tag);
        }
        // The layout_ prefixed names give tags that contain "layout" twice, for example
        // "layout/layout_battery_mode_0". The whole string must match, not just the part after the
        // slash.
        case  LAYOUT_LAYOUTBATTERYMODE: {
          if ("layout/layout_battery_mode_0".equals(tag)) {
            return new LayoutBatteryModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_battery_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBATTERYVIEW: {
          if ("layout/layout_battery_view_0".equals(tag)) {
            return new LayoutBatteryViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_battery_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSPEEDSCAN: {
          if ("layout/layout_speed_scan_0".equals(tag)) {
            return new LayoutSpeedScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_speed_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLEBAR: {
          if ("layout/layout_title_bar_0".equals(tag)) {
            return new LayoutTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_bar is invalid. Received: " + tag);
        }
        // Last case, index 38. A new layout added after this one needs the next free index, 39,
        // and its own case here.
        case  LAYOUT_LAYOUTTURNTABLELIST: {
          if ("layout/layout_turntable_list_0".equals(tag)) {
            return new LayoutTurntableListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_turntable_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. Null tells the caller that
    // this mapper does not handle the layout, leaving it free to ask the mappers from
    // collectDependencies.
    return null;
  }

  /**
   * Overload for a layout inflated as several root views. It returns null for a null or empty
   * array and for unknown layouts. For a known layout it throws if the first view has no tag and
   * otherwise still returns null, because no layout here has a multi-root case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard has to come first: without it, views[0] below would throw NullPointerException or
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id-to-index conversion as the single-view overload, with 0 meaning the layout
    // is not one of ours.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Tags on views[1] and later are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, whichever known or unknown layout was asked for.
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: it turns a root tag string into the layout resource
   * id. Example: "layout/activity_compass_0" gives R.layout.activity_compass, and feeding that
   * back into getDataBinder selects case 2. Any tag that is not an exact key, such as
   * "layout/activity_compass_1", gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is handled here and returns 0, the same result as an unknown tag, so callers only need
    // to test for 0.
    if (tag == null) {
      return 0;
    }
    // The lookup yields a boxed Integer that is null when the key is absent. Unboxing it straight
    // into int would throw, which is why the null check on the next line comes first.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name. Ids 0 to 3 resolve to the four names in InnerBrLookup,
   * and any other id yields null, because SparseArray.get returns null for a missing key. Callers
   * must be ready for a null name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists two further mappers in a fixed order: the library's base adapters mapper first, then a
   * mapper from a shared common package. Each call builds a fresh list with new mapper instances
   * rather than returning a cached one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the exact number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This package's mapper covers layouts that live in that shared module; a layout from there
    // would return null from this class's getDataBinder.
    result.add(new com.viterbi.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder whose static table is filled the first time sKeys is read, following Java's
   * class-initialisation rules. That first read happens in convertBrIdToString, so the table costs
   * nothing until a name is asked for.
   */
  private static class InnerBrLookup {
    /**
     * Dense ids 0..3 stored in a SparseArray sized 4, one slot per variable id.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is bound to the name "_all", which the id space keeps apart from the three named
      // variables that follow.
      sKeys.put(0, "_all");
      // Ids 1 to 3 name the variables that layouts in this module can bind; an id above 3 falls
      // through to null in convertBrIdToString.
      sKeys.put(1, "onClickListener");
      sKeys.put(2, "titleRight");
      sKeys.put(3, "titleStr");
    }
  }

  /**
   * A nested holder for the tag-to-layout table, initialised the first time getLayoutId reads
   * sKeys. Its keys are exactly the strings that getDataBinder compares against, one per layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With a requested capacity of 38, HashMap rounds up to 64 buckets and a resize threshold of
     * 48 (64 × 0.75). All 38 entries therefore fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      // Each key is "layout/" plus the layout name plus "_0", and each value is that layout's
      // resource id. This makes the table the exact inverse of the tag literals in getDataBinder's
      // switch.
      sKeys.put("layout/activity_ar_ruler_0", com.wyjw.dashizhiyiban.R.layout.activity_ar_ruler);
      sKeys.put("layout/activity_compass_0", com.wyjw.dashizhiyiban.R.layout.activity_compass);
      sKeys.put("layout/activity_cooling_0", com.wyjw.dashizhiyiban.R.layout.activity_cooling);
      sKeys.put("layout/activity_decibel_0", com.wyjw.dashizhiyiban.R.layout.activity_decibel);
      sKeys.put("layout/activity_decibel2_0", com.wyjw.dashizhiyiban.R.layout.activity_decibel2);
      sKeys.put("layout/activity_decibel_explain_0", com.wyjw.dashizhiyiban.R.layout.activity_decibel_explain);
      sKeys.put("layout/activity_flashlight_0", com.wyjw.dashizhiyiban.R.layout.activity_flashlight);
      sKeys.put("layout/activity_flashlight_colours_0", com.wyjw.dashizhiyiban.R.layout.activity_flashlight_colours);
      sKeys.put("layout/activity_glass_0", com.wyjw.dashizhiyiban.R.layout.activity_glass);
      sKeys.put("layout/activity_launcher_0", com.wyjw.dashizhiyiban.R.layout.activity_launcher);
      sKeys.put("layout/activity_loan_show_0", com.wyjw.dashizhiyiban.R.layout.activity_loan_show);
      sKeys.put("layout/activity_loan_show2_0", com.wyjw.dashizhiyiban.R.layout.activity_loan_show2);
      sKeys.put("layout/activity_main_0", com.wyjw.dashizhiyiban.R.layout.activity_main);
      sKeys.put("layout/activity_marquee_0", com.wyjw.dashizhiyiban.R.layout.activity_marquee);
      sKeys.put("layout/activity_marquee_edit_0", com.wyjw.dashizhiyiban.R.layout.activity_marquee_edit);
      sKeys.put("layout/activity_mine_0", com.wyjw.dashizhiyiban.R.layout.activity_mine);
      sKeys.put("layout/activity_mirror_0", com.wyjw.dashizhiyiban.R.layout.activity_mirror);
      sKeys.put("layout/activity_phone_speed_0", com.wyjw.dashizhiyiban.R.layout.activity_phone_speed);
      sKeys.put("layout/activity_power_recover_0", com.wyjw.dashizhiyiban.R.layout.activity_power_recover);
      sKeys.put("layout/activity_power_saving_0", com.wyjw.dashizhiyiban.R.layout.activity_power_saving);
      sKeys.put("layout/activity_proofread_0", com.wyjw.dashizhiyiban.R.layout.activity_proofread);
      sKeys.put("layout/activity_protractor_0", com.wyjw.dashizhiyiban.R.layout.activity_protractor);
      sKeys.put("layout/activity_protractor_preview_0", com.wyjw.dashizhiyiban.R.layout.activity_protractor_preview);
      sKeys.put("layout/activity_spirit_0", com.wyjw.dashizhiyiban.R.layout.activity_spirit);
      sKeys.put("layout/activity_tools_0", com.wyjw.dashizhiyiban.R.layout.activity_tools);
      sKeys.put("layout/activity_turntable_0", com.wyjw.dashizhiyiban.R.layout.activity_turntable);
      sKeys.put("layout/activity_turntable_edit_0", com.wyjw.dashizhiyiban.R.layout.activity_turntable_edit);
      sKeys.put("layout/activity_weather_0", com.wyjw.dashizhiyiban.R.layout.activity_weather);
      sKeys.put("layout/fra_assembly_loan_0", com.wyjw.dashizhiyiban.R.layout.fra_assembly_loan);
      sKeys.put("layout/fra_house_loan_0", com.wyjw.dashizhiyiban.R.layout.fra_house_loan);
      sKeys.put("layout/fra_main_my_0", com.wyjw.dashizhiyiban.R.layout.fra_main_my);
      sKeys.put("layout/fra_main_one_0", com.wyjw.dashizhiyiban.R.layout.fra_main_one);
      sKeys.put("layout/fra_main_two_0", com.wyjw.dashizhiyiban.R.layout.fra_main_two);
      sKeys.put("layout/layout_battery_mode_0", com.wyjw.dashizhiyiban.R.layout.layout_battery_mode);
      sKeys.put("layout/layout_battery_view_0", com.wyjw.dashizhiyiban.R.layout.layout_battery_view);
      sKeys.put("layout/layout_speed_scan_0", com.wyjw.dashizhiyiban.R.layout.layout_speed_scan);
      sKeys.put("layout/layout_title_bar_0", com.wyjw.dashizhiyiban.R.layout.layout_title_bar);
      // The final entry brings the table to 38, one for each LAYOUT_ constant. A layout with no
      // entry here would still bind by resource id but could not be found from its tag.
      sKeys.put("layout/layout_turntable_list_0", com.wyjw.dashizhiyiban.R.layout.layout_turntable_list);
    }
  }
}
