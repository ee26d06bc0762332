/*
 * Holds int constants grouped by resource kind into nested final classes. Each nested class has a
 * private constructor, so none can be instantiated and the constants are reached by path, for
 * example AppResources.drawable.sports_soccer. Every field is a compile-time constant, so Java
 * copies its value into each class that reads it. Changing a value here has no effect on those
 * classes until they are recompiled. The only link between holders is styleable: its MyView array
 * repeats the four attr values, and its index constants point into that array.
 */
package com.belsarix.sportsbook;

/**
 * The outer class is final with a private constructor, so only the nested holders carry anything.
 */
public final class AppResources {
  private AppResources() {
  }

  /**
   * These four values reappear, in the same order, as the elements of styleable.MyView. Changing
   * one without the other breaks the index lookup described at styleable.
   */
  public static final class attr {
    public static final int exampleColor = 2130903486;

    public static final int exampleDimension = 2130903487;

    public static final int exampleDrawable = 2130903488;

    public static final int exampleString = 2130903489;

    private attr() {
    }
  }

  /**
   * Only the int handles live here; the colour values themselves are not part of this class.
   */
  public static final class color {
    public static final int dark_gray_lvv = 2131034168;

    public static final int ic_sportsbook_launcher_background = 2131034217;

    public static final int red_lvv = 2131034921;

    private color() {
    }
  }

  /**
   * A handle is not itself a size, so arithmetic on these ints gives no margin value.
   */
  public static final class dimen {
    public static final int activity_horizontal_margin = 2131099729;

    public static final int activity_vertical_margin = 2131099730;

    private dimen() {
    }
  }

  /**
   * Declared in name order with values rising alongside, but with gaps between some neighbours
   * (2131165308 to 2131165317, for instance). The values therefore cannot serve as a dense index.
   */
  public static final class drawable {
    public static final int account_icon = 2131165304;

    public static final int bet_failed = 2131165307;

    public static final int bet_success = 2131165308;

    public static final int casino_icon = 2131165317;

    public static final int check_mark = 2131165318;

    public static final int check_mark_black = 2131165319;

    public static final int chev_down = 2131165320;

    public static final int chev_right = 2131165321;

    public static final int chev_up = 2131165322;

    public static final int close_icon = 2131165323;

    public static final int connection_error = 2131165345;

    public static final int deposit_icon = 2131165346;

    public static final int double_arrow_back = 2131165352;

    public static final int expand_icon = 2131165353;

    public static final int home_icon = 2131165356;

    public static final int ic_notification_icon = 2131165368;

    public static final int lasvegas_logo = 2131165371;

    public static final int lasvegas_logo_black = 2131165372;

    public static final int lasvegas_logo_white = 2131165373;

    public static final int license_icon = 2131165374;

    public static final int license_icon2 = 2131165375;

    public static final int live_icon = 2131165376;

    public static final int lock_white_24dp = 2131165377;

    public static final int logo_belsarix = 2131165378;

    public static final int maintenance_icon = 2131165390;

    public static final int map_error_icon = 2131165391;

    public static final int monitor_icon = 2131165402;

    public static final int my_account_icon = 2131165440;

    public static final int mybets_icon = 2131165441;

    public static final int notification_add = 2131165444;

    public static final int openpay_logo = 2131165565;

    public static final int phonecall_icon = 2131165566;

    public static final int promo_notif_poster = 2131165567;

    public static final int search_icon = 2131165568;

    public static final int signal_bars = 2131165569;

    public static final int slots_icon = 2131165570;

    public static final int sms = 2131165571;

    public static final int sportbook_icon = 2131165572;

    /**
     * The run of values from here to sports_volleyball is consecutive but also includes
     * sports_casino, sports_favorite and sports_icon. Choosing an icon per sport therefore has to
     * go through the names, not through offsets from this value.
     */
    public static final int sports_american_football = 2131165573;

    public static final int sports_badminton = 2131165574;

    public static final int sports_baseball = 2131165575;

    public static final int sports_basketball = 2131165576;

    public static final int sports_box = 2131165577;

    public static final int sports_casino = 2131165578;

    public static final int sports_cricket = 2131165579;

    public static final int sports_darts = 2131165580;

    public static final int sports_dog_races = 2131165581;

    public static final int sports_favorite = 2131165582;

    public static final int sports_formula1 = 2131165583;

    public static final int sports_golf = 2131165584;

    public static final int sports_hockey = 2131165585;

    public static final int sports_horse_races = 2131165586;

    public static final int sports_icon = 2131165587;

    public static final int sports_indoor_soccer = 2131165588;

    public static final int sports_mma = 2131165589;

    public static final int sports_pingpong = 2131165590;

    public static final int sports_rugby = 2131165591;

    public static final int sports_runion = 2131165592;

    public static final int sports_soccer = 2131165593;

    public static final int sports_tennis = 2131165594;

    public static final int sports_volleyball = 2131165595;

    public static final int star_icon = 2131165596;

    public static final int up_arrows = 2131165600;

    public static final int wallet_icon = 2131165601;

    public static final int whatsapp_icon = 2131165602;

    private drawable() {
    }
  }

  /**
   * Ten font handles whose values are consecutive in declaration order.
   */
  public static final class font {
    public static final int encode_sans = 2131230720;

    public static final int encode_sans_bold = 2131230721;

    public static final int encode_sans_condensed_light = 2131230722;

    public static final int encode_sans_condensed_medium = 2131230723;

    public static final int encode_sans_expanded_medium = 2131230724;

    public static final int inter_bold = 2131230725;

    public static final int inter_semibold = 2131230726;

    public static final int roboto_condensed_regular = 2131230727;

    public static final int roboto_medium = 2131230728;

    public static final int roboto_regular = 2131230729;

    private font() {
    }
  }

  /**
   * The suffixes home, live, mybets, search and sports match the string.title_ entries by name
   * only; the values of the two groups are unrelated.
   */
  public static final class id {
    public static final int navigation_home = 2131296682;

    public static final int navigation_live = 2131296683;

    public static final int navigation_mybets = 2131296684;

    public static final int navigation_search = 2131296685;

    public static final int navigation_sports = 2131296686;

    private id() {
    }
  }

  public static final class menu {
    public static final int bottom_nav_menu = 2131623936;

    private menu() {
    }
  }

  /**
   * Three launcher variants (plain, foreground, round); each is a separate handle, so code that
   * needs one of them must pick it by name.
   */
  public static final class mipmap {
    public static final int ic_sportsbook_launcher = 2131689472;

    public static final int ic_sportsbook_launcher_foreground = 2131689473;

    public static final int ic_sportsbook_launcher_round = 2131689474;

    private mipmap() {
    }
  }

  /**
   * Each field is the handle of a string, not its text, so reading one, including the google_ and
   * gcm_ entries, yields only an int.
   */
  public static final class string {
    public static final int app_name = 2131886108;

    public static final int gcm_defaultSenderId = 2131886150;

    public static final int google_api_key = 2131886151;

    public static final int google_app_id = 2131886152;

    public static final int google_crash_reporting_api_key = 2131886153;

    public static final int google_storage_bucket = 2131886154;

    public static final int project_id = 2131886771;

    public static final int title_home = 2131886787;

    public static final int title_live = 2131886788;

    public static final int title_mybets = 2131886789;

    public static final int title_search = 2131886790;

    public static final int title_sports = 2131886791;

    private string() {
    }
  }

  /**
   * Style and theme handles; the underscores in names such as Theme_App_Starting are part of the
   * field names as they stand.
   */
  public static final class style {
    public static final int BottomNavigationView = 2131951904;

    public static final int BottomNavigationView_Active = 2131951905;

    public static final int Theme_App_Starting = 2131952237;

    public static final int Theme_Sportsbook = 2131952344;

    private style() {
    }
  }

  /**
   * Unlike the other holders, the int fields here are positions in MyView, not handles.
   * MyView_exampleDrawable is 2, MyView[2] is 2130903488, and that equals attr.exampleDrawable.
   */
  public static final class styleable {
    public static final int MyView_exampleColor = 0;

    public static final int MyView_exampleDimension = 1;

    public static final int MyView_exampleDrawable = 2;

    public static final int MyView_exampleString = 3;

    /**
     * Element order fixes the meaning of the four index constants above. Reordering or inserting
     * an element shifts every index after the change.
     */
    public static final int[] MyView = new int[] {
        2130903486,
        2130903487,
        2130903488,
        2130903489
    };

    private styleable() {
    }
  }

  /**
   * Both values follow the same compile-time constant rule as the rest of the file.
   */
  public static final class xml {
    public static final int backup_rules = 2132082688;

    public static final int data_extraction_rules = 2132082689;

    private xml() {
    }
  }
}
