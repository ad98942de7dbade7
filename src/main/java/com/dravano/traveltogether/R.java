package com.dravano.traveltogether;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 2131034145;
        public static int blue = 2131034146;
        public static int blue2 = 2131034147;
        public static int green = 2131034206;
        public static int grey = 2131034207;
        public static int grey2 = 2131034208;
        public static int ic_launcher_background = 2131034211;
        public static int red = 2131034873;
        public static int white = 2131034888;
        public static int yellow = 2131034889;

        private color() {
        }
    }

    public static final class drawable {
        public static int bd_error_history_item = 2131165306;
        public static int bg_blue_button = 2131165307;
        public static int bg_default_history_item = 2131165308;
        public static int bg_grey_button = 2131165309;
        public static int bg_red_button = 2131165310;
        public static int bg_yellow_button = 2131165311;
        public static int bontur_logo = 2131165312;
        public static int busy = 2131165321;
        public static int button_background = 2131165322;
        public static int checking = 2131165323;
        public static int contact = 2131165324;
        public static int empty_logo = 2131165330;
        public static int giga = 2131165331;
        public static int gray_circle = 2131165332;
        public static int green_circle = 2131165333;
        public static int home = 2131165334;
        public static int ic_launcher_background = 2131165339;
        public static int ic_launcher_foreground = 2131165340;
        public static int logo_background = 2131165349;
        public static int menniti_logo = 2131165371;
        public static int red_circle = 2131165422;
        public static int reset = 2131165423;
        public static int scanning = 2131165424;
        public static int title_background = 2131165426;
        public static int travel_together = 2131165429;

        private drawable() {
        }
    }

    public static final class id {
        public static int btn_alarm = 2131230818;
        public static int button = 2131230819;
        public static int button2 = 2131230820;
        public static int edt_groupName = 2131230896;
        public static int edt_tour = 2131230897;
        public static int first_layout = 2131230912;
        public static int fragment_container = 2131230922;
        public static int gdl_h1 = 2131230926;
        public static int gdl_h2 = 2131230927;
        public static int gdl_h3 = 2131230928;
        public static int gdl_h4 = 2131230929;
        public static int gdl_v1 = 2131230930;
        public static int gdl_v2 = 2131230931;
        public static int imb_start = 2131230953;
        public static int img_checking = 2131230954;
        public static int img_company = 2131230955;
        public static int img_scanning = 2131230956;
        public static int imv_contact = 2131230958;
        public static int imv_travel_together = 2131230959;
        public static int rcv_history = 2131231098;
        public static int second_layout = 2131231128;
        public static int textView = 2131231191;
        public static int textView2 = 2131231192;
        public static int textView3 = 2131231193;
        public static int textView4 = 2131231194;
        public static int txv_beaconNumber = 2131231221;
        public static int txv_current = 2131231222;
        public static int txv_description = 2131231223;
        public static int txv_groupTitle = 2131231224;
        public static int txv_tourTitle = 2131231225;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131427356;
        public static int activity_setup = 2131427357;
        public static int activity_welcome = 2131427358;
        public static int fragment_alarm = 2131427375;
        public static int fragment_history = 2131427376;
        public static int fragment_home = 2131427377;
        public static int fragment_scan = 2131427378;
        public static int fragment_start = 2131427379;
        public static int history_item = 2131427380;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_foreground = 2131558401;
        public static int ic_launcher_round = 2131558402;

        private mipmap() {
        }
    }

    public static final class string {
        public static int alarm = 2131689499;
        public static int alarm_button_text = 2131689500;
        public static int and = 2131689501;
        public static int app_name = 2131689503;
        public static int are = 2131689505;
        public static int check_bluetooth = 2131689515;
        public static int group_blocked = 2131689522;
        public static int group_not_found = 2131689523;
        public static int group_tour_empty = 2131689524;
        public static int history_button_text = 2131689526;
        public static int history_title = 2131689527;
        public static int home_subtitle = 2131689528;
        public static int home_title = 2131689529;
        public static int insert_group = 2131689531;
        public static int insert_tour_name = 2131689532;
        public static int is = 2131689533;
        public static int loading = 2131689535;
        public static int not_on_the_bus = 2131689636;
        public static int passenger = 2131689637;
        public static int passengers = 2131689638;
        public static int please_wait = 2131689644;
        public static int reset = 2131689645;
        public static int reset_message = 2131689646;
        public static int save = 2131689647;
        public static int scan_message = 2131689648;
        public static int scanning = 2131689649;
        public static int setup = 2131689654;
        public static int setup_to_start = 2131689655;
        public static int start = 2131689658;
        public static int text_return = 2131689660;
        public static int whats_app_message = 2131689661;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_TravelTogether = 2131755128;
        public static int ButtonWithoutBackground = 2131755296;
        public static int Theme_TravelTogether = 2131755635;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131886080;
        public static int data_extraction_rules = 2131886081;

        private xml() {
        }
    }
}
