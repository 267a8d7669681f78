package com.brinera.nobinoapp;

public final class R {
  private R() {
  }

  public static final class color {
    public static int black = 2131099681;

    public static int ic_launcher_background = 2131099767;

    public static int purple_200 = 2131100431;

    public static int purple_500 = 2131100432;

    public static int purple_700 = 2131100433;

    public static int teal_200 = 2131100446;

    public static int teal_700 = 2131100447;

    public static int white = 2131100452;

    private color() {
    }
  }

  public static final class drawable {
    public static int add_member = 2131230843;

    public static int arrow_left = 2131230844;

    public static int arrow_right = 2131230845;

    public static int b1 = 2131230848;

    public static int badge = 2131230849;

    public static int bookmark = 2131230850;

    public static int bottom_nav_category_not_selected = 2131230851;

    public static int bottom_nav_category_selected = 2131230852;

    public static int bottom_nav_folder_not_selected = 2131230853;

    public static int bottom_nav_folder_selected = 2131230854;

    public static int bottom_nav_home_not_selected = 2131230855;

    public static int bottom_nav_home_selected = 2131230856;

    public static int bottom_nav_serach_not_selected = 2131230857;

    public static int bottom_nav_serach_selected = 2131230858;

    public static int bottom_nav_user_not_selected = 2131230859;

    public static int bottom_nav_user_selected = 2131230860;

    public static int buy_subscription = 2131230869;

    public static int category = 2131230870;

    public static int collapse = 2131230871;

    public static int contact_us = 2131230891;

    public static int dislike = 2131230897;

    public static int edit_profile = 2131230898;

    public static int error = 2131230899;

    public static int exit_icon = 2131230900;

    public static int expand = 2131230980;

    public static int eye = 2131230981;

    public static int faq = 2131230982;

    public static int fastforward = 2131230983;

    public static int fastforward_icon = 2131230984;

    public static int favorit = 2131230985;

    public static int favorit_list = 2131230986;

    public static int favorit_list_selected = 2131230987;

    public static int filter = 2131230988;

    public static int home = 2131230991;

    public static int ic_launcher_background = 2131231003;

    public static int ic_launcher_foreground = 2131231004;

    public static int img1 = 2131231013;

    public static int insta_logo = 2131231014;

    public static int keyboard = 2131231015;

    public static int kids = 2131231016;

    public static int kids_banner = 2131231017;

    public static int kids_banner15plus = 2131231018;

    public static int kids_banner_38 = 2131231019;

    public static int kids_banner_915 = 2131231020;

    public static int left = 2131231021;

    public static int like = 2131231022;

    public static int logo = 2131231023;

    public static int logout = 2131231024;

    public static int m1 = 2131231025;

    public static int main_logo = 2131231037;

    public static int main_profile_image = 2131231038;

    public static int mian_profile_image1 = 2131231049;

    public static int mic = 2131231050;

    public static int mobile_icon = 2131231051;

    public static int nav_dot_icon = 2131231089;

    public static int nobino_logo = 2131231091;

    public static int nobino_logo_title = 2131231092;

    public static int nobino_logo_title_large = 2131231093;

    public static int pause = 2131231107;

    public static int payment_history = 2131231108;

    public static int phone_regular = 2131231109;

    public static int play = 2131231110;

    public static int play1 = 2131231111;

    public static int playx = 2131231112;

    public static int profile_image = 2131231114;

    public static int replay = 2131231115;

    public static int report = 2131231116;

    public static int rewind = 2131231117;

    public static int rewind_icon = 2131231118;

    public static int search = 2131231119;

    public static int settings = 2131231120;

    public static int share = 2131231121;

    public static int startover = 2131231122;

    public static int sub = 2131231123;

    public static int success = 2131231124;

    public static int t1 = 2131231125;

    public static int terms = 2131231126;

    public static int topbar_logo = 2131231130;

    public static int trash = 2131231131;

    private drawable() {
    }
  }

  public static final class font {
    public static int iransans_bold = 2131296256;

    public static int iransans_medium = 2131296257;

    public static int iransans_mobile = 2131296258;

    public static int iransans_ultralight = 2131296259;

    public static int iranyekan = 2131296260;

    public static int iranyekanbold = 2131296261;

    public static int iranyekanmedium = 2131296262;

    public static int vazirmatnbold = 2131296264;

    private font() {
    }
  }

  public static final class mipmap {
    public static int ic_launcher = 2131689472;

    public static int ic_launcher_round = 2131689473;

    private mipmap() {
    }
  }

  public static final class raw {
    public static int loading3dots = 2131820544;

    public static int loading3dotsdark = 2131820545;

    private raw() {
    }
  }

  public static final class string {
    public static int Actors = 2131886080;

    public static int Description = 2131886081;

    public static int LoginFirst = 2131886082;

    public static int PlayFirstEpisode = 2131886083;

    public static int PlayMovie = 2131886084;

    public static int RelatedMovies = 2131886085;

    public static int Show_More = 2131886086;

    public static int amount = 2131886114;

    public static int app_name = 2131886116;

    public static int audio_tarcks = 2131886118;

    public static int buy_subscription = 2131886126;

    public static int categories = 2131886134;

    public static int contact_us = 2131886159;

    public static int edit_profile = 2131886165;

    public static int faq = 2131886228;

    public static int favorite_list = 2131886229;

    public static int favorits = 2131886230;

    public static int home = 2131886232;

    public static int input_phone_please = 2131886236;

    public static int logout = 2131886238;

    public static int other_episodes = 2131886408;

    public static int payment_history = 2131886414;

    public static int reminding_time_string = 2131886418;

    public static int select_speed = 2131886423;

    public static int serach = 2131886425;

    public static int startDay = 2131886429;

    public static int subscriptionStatus = 2131886434;

    public static int subscriptionType = 2131886435;

    public static int subtitle_tracks = 2131886436;

    public static int terms_conditions = 2131886441;

    public static int user_profile = 2131886444;

    public static int video_quality = 2131886447;

    private string() {
    }
  }

  public static final class style {
    public static int Theme_NobinoApp = 2131952315;

    private style() {
    }
  }

  public static final class xml {
    public static int backup_rules = 2132082688;

    public static int data_extraction_rules = 2132082689;

    private xml() {
    }
  }
}
