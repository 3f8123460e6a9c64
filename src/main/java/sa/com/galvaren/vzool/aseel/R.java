package sa.com.galvaren.vzool.aseel;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static int is_field_positive_array = 0x7f030000;

    public static int is_positive_array = 0x7f030001;

    public static int sex_array = 0x7f030002;

    public static int symptom_appear_type_array = 0x7f030003;
  }

  public static final class color {
    private color() {}

    public static int appColorMainBackground = 0x7f06001d;

    public static int appColorMainBlue = 0x7f06001e;

    public static int appColorMainOrange = 0x7f06001f;

    public static int colorAccent = 0x7f060035;

    public static int colorPrimary = 0x7f060036;

    public static int colorPrimaryDark = 0x7f060037;

    public static int colorPrimaryText = 0x7f060038;

    public static int divider = 0x7f06006e;

    public static int mediumGreenText = 0x7f0603a9;

    public static int primaryText = 0x7f0603f8;

    public static int transparent_black = 0x7f060415;
  }

  public static final class dimen {
    private dimen() {}

    public static int activity_horizontal_margin = 0x7f070051;

    public static int activity_vertical_margin = 0x7f070052;

    public static int appbar_padding_top = 0x7f070054;

    public static int fab_margin = 0x7f070097;

    public static int nav_header_height = 0x7f07043d;

    public static int nav_header_vertical_spacing = 0x7f07043e;

    public static int text_margin = 0x7f07045d;
  }

  public static final class drawable {
    private drawable() {}

    public static int awareness_home_256dp = 0x7f08007d;

    public static int baseline_camera_alt_24 = 0x7f08007e;

    public static int border = 0x7f080080;

    public static int capture_and_predict_reproduction_area = 0x7f080089;

    public static int cleansing_works = 0x7f08008a;

    public static int complaint_256dp = 0x7f08009e;

    public static int crawling_insects_works = 0x7f08009f;

    public static int dashed = 0x7f0800a0;

    public static int deploy_trap_256dp = 0x7f0800a1;

    public static int disband_trap_256dp = 0x7f0800a8;

    public static int edittext_outline = 0x7f0800a9;

    public static int home_work_black = 0x7f0800b0;

    public static int home_work_white = 0x7f0800b1;

    public static int house_and_surrounded_environment_256dp = 0x7f0800b2;

    public static int ic_accessibility_black_128dp = 0x7f0800b3;

    public static int ic_action_add = 0x7f0800b4;

    public static int ic_action_black_register = 0x7f0800b5;

    public static int ic_action_black_reset = 0x7f0800b6;

    public static int ic_action_call = 0x7f0800b7;

    public static int ic_action_dark_search = 0x7f0800b8;

    public static int ic_action_delete = 0x7f0800b9;

    public static int ic_action_downlaod = 0x7f0800ba;

    public static int ic_action_download = 0x7f0800bb;

    public static int ic_action_drive = 0x7f0800bc;

    public static int ic_action_gps = 0x7f0800bd;

    public static int ic_action_save = 0x7f0800be;

    public static int ic_action_search = 0x7f0800bf;

    public static int ic_action_send = 0x7f0800c0;

    public static int ic_action_text_search = 0x7f0800c1;

    public static int ic_action_trap = 0x7f0800c2;

    public static int ic_action_white_options = 0x7f0800c3;

    public static int ic_action_white_register = 0x7f0800c4;

    public static int ic_action_white_reset = 0x7f0800c5;

    public static int ic_action_white_save = 0x7f0800c6;

    public static int ic_add_a_photo_black_128dp = 0x7f0800c7;

    public static int ic_airport_shuttle_black_128dp = 0x7f0800c8;

    public static int ic_airport_shuttle_black_24dp = 0x7f0800c9;

    public static int ic_arrow_back_black_24dp = 0x7f0800cb;

    public static int ic_back = 0x7f0800cc;

    public static int ic_business_center_black_24dp = 0x7f0800cd;

    public static int ic_camera_focus_off = 0x7f0800d4;

    public static int ic_camera_focus_on = 0x7f0800d5;

    public static int ic_change_camera = 0x7f0800d6;

    public static int ic_check_box_outline_blank_gray_24dp = 0x7f0800d7;

    public static int ic_check_circle_green_24dp = 0x7f0800d8;

    public static int ic_cloud_download_black_24dp = 0x7f0800db;

    public static int ic_cloud_off_black_128dp = 0x7f0800dc;

    public static int ic_delete = 0x7f0800dd;

    public static int ic_delete_forever_black_24dp = 0x7f0800de;

    public static int ic_directions_car_black_128dp = 0x7f0800df;

    public static int ic_epidemiological_black_24dp = 0x7f0800e0;

    public static int ic_epidemiologicals_black_128dp = 0x7f0800e1;

    public static int ic_exit_to_app_black_24dp = 0x7f0800e2;

    public static int ic_file_download_black_24dp = 0x7f0800e6;

    public static int ic_fingerprint_black_128dp = 0x7f0800e7;

    public static int ic_fingerprint_black_24dp = 0x7f0800e8;

    public static int ic_flash_off = 0x7f0800e9;

    public static int ic_flash_on = 0x7f0800ea;

    public static int ic_gps_fixed_black_128dp = 0x7f0800eb;

    public static int ic_gps_fixed_black_24dp = 0x7f0800ec;

    public static int ic_gps_fixed_black_64dp = 0x7f0800ed;

    public static int ic_home_action = 0x7f0800ee;

    public static int ic_home_black_128dp = 0x7f0800ef;

    public static int ic_home_black_24dp = 0x7f0800f0;

    public static int ic_launcher = 0x7f0800f2;

    public static int ic_launcher_round = 0x7f0800f3;

    public static int ic_menu_camera = 0x7f0800f7;

    public static int ic_menu_gallery = 0x7f0800f8;

    public static int ic_menu_manage = 0x7f0800f9;

    public static int ic_menu_send = 0x7f0800fa;

    public static int ic_menu_share = 0x7f0800fb;

    public static int ic_menu_slideshow = 0x7f0800fc;

    public static int ic_more_vert_black_24dp = 0x7f0800fd;

    public static int ic_owner_black_24dp = 0x7f080103;

    public static int ic_people_black_128dp = 0x7f080104;

    public static int ic_people_black_24dp = 0x7f080105;

    public static int ic_phone_android_black_128dp = 0x7f080106;

    public static int ic_refresh_cache_orange_24dp = 0x7f080107;

    public static int ic_refresh_cache_red_24dp = 0x7f080108;

    public static int ic_remove_gray_24dp = 0x7f080109;

    public static int ic_save_action = 0x7f08010a;

    public static int ic_search = 0x7f08010b;

    public static int ic_search_black_24dp = 0x7f08010d;

    public static int ic_sms_black_128dp = 0x7f08010e;

    public static int ic_star_black_24dp = 0x7f08010f;

    public static int ic_summary_24h_48dp = 0x7f080110;

    public static int ic_summary_24h_green_48dp = 0x7f080111;

    public static int ic_summary_24h_orange_48dp = 0x7f080112;

    public static int ic_summary_24h_red_48dp = 0x7f080113;

    public static int ic_summary_all_48dp = 0x7f080114;

    public static int ic_summary_all_green_48dp = 0x7f080115;

    public static int ic_summary_all_orange_48dp = 0x7f080116;

    public static int ic_summary_all_red_48dp = 0x7f080117;

    public static int ic_summary_check_black_24dp = 0x7f080118;

    public static int ic_traps_black_128dp = 0x7f080119;

    public static int ic_traps_black_24dp = 0x7f08011a;

    public static int ic_verified_user_black_24dp = 0x7f08011b;

    public static int ic_warning_orange_24dp = 0x7f08011c;

    public static int ic_warning_red_24dp = 0x7f08011d;

    public static int ic_wc_black_128dp = 0x7f08011e;

    public static int ic_wc_black_24dp = 0x7f08011f;

    public static int if_dr_slip_256dp = 0x7f080120;

    public static int inaccessible_visit_256dp = 0x7f080121;

    public static int larva_combating = 0x7f080122;

    public static int larva_combating_possible = 0x7f080123;

    public static int larva_reproduction_area = 0x7f080124;

    public static int larva_reproduction_area_256dp = 0x7f080125;

    public static int larva_sample = 0x7f080126;

    public static int logo = 0x7f080127;

    public static int megaphone_256dp = 0x7f080142;

    public static int mosquito_combating = 0x7f080143;

    public static int no_visits = 0x7f080178;

    public static int point_on_map_256dp = 0x7f080188;

    public static int qrcode = 0x7f08018b;

    public static int qrcode_128dp = 0x7f08018c;

    public static int qrcode_scan = 0x7f08018d;

    public static int qrcode_white = 0x7f08018e;

    public static int question = 0x7f08018f;

    public static int question_256dp = 0x7f080190;

    public static int recaptcha_logo_256dp = 0x7f080191;

    public static int rodent_works = 0x7f080193;

    public static int scan_qrcode = 0x7f080194;

    public static int side_nav_bar = 0x7f080195;

    public static int splash_screen_bottom_gradient_background = 0x7f080196;

    public static int splash_screen_top_gradient_background = 0x7f080197;

    public static int sticker_256dp = 0x7f080198;

    public static int sticker_check_error_256dp = 0x7f080199;

    public static int sticker_check_success_256dp = 0x7f08019a;

    public static int stray_cats_works = 0x7f08019b;

    public static int stray_dogs_works = 0x7f08019c;

    public static int symptoms_256dp = 0x7f08019f;

    public static int update_app_store_256dp = 0x7f0801a3;

    public static int warning64red = 0x7f0801a4;

    public static int write_notes = 0x7f0801a7;
  }

  public static final class id {
    private id() {}

    public static int action_call = 0x7f09003c;

    public static int action_check_sticker = 0x7f09003d;

    public static int action_clear_cache = 0x7f09003e;

    public static int action_download = 0x7f090042;

    public static int action_filter = 0x7f090043;

    public static int action_settings = 0x7f09004a;

    public static int activated_date = 0x7f09004d;

    public static int activity_content = 0x7f09004f;

    public static int add_new_complaint_form = 0x7f090051;

    public static int add_visit_button = 0x7f090052;

    public static int added_visits_count_24h = 0x7f090053;

    public static int added_visits_count_24h_status = 0x7f090054;

    public static int added_visits_count_24h_title = 0x7f090055;

    public static int added_visits_count_all = 0x7f090056;

    public static int app_version = 0x7f090063;

    public static int appbar = 0x7f090064;

    public static int appearance_date = 0x7f090065;

    public static int archived_date = 0x7f090067;

    public static int archived_person = 0x7f090068;

    public static int archived_person_layout = 0x7f090069;

    public static int awarenessType_edit_text = 0x7f090073;

    public static int awareness_image_view = 0x7f090074;

    public static int awareness_type_button = 0x7f090075;

    public static int awareness_type_count = 0x7f090076;

    public static int awareness_type_status = 0x7f090077;

    public static int awareness_type_version = 0x7f090078;

    public static int back_action = 0x7f09007a;

    public static int button = 0x7f090087;

    public static int button_gregorian = 0x7f090089;

    public static int button_hijri = 0x7f09008a;

    public static int button_select_country = 0x7f09008b;

    public static int button_select_jobType = 0x7f09008c;

    public static int call_owner = 0x7f09008f;

    public static int camera_explain_note = 0x7f090090;

    public static int camera_note = 0x7f090091;

    public static int city = 0x7f0900a1;

    public static int code_edit_text = 0x7f0900a7;

    public static int complaint_district = 0x7f0900a9;

    public static int complaint_fab_group = 0x7f0900aa;

    public static int complaint_location = 0x7f0900ab;

    public static int complaints = 0x7f0900ac;

    public static int constraintLayout = 0x7f0900b0;

    public static int container = 0x7f0900b1;

    public static int content = 0x7f0900b2;

    public static int content_frame = 0x7f0900b5;

    public static int country_recyclerView = 0x7f0900be;

    public static int created_date = 0x7f0900c0;

    public static int created_date_label = 0x7f0900c1;

    public static int debug_message_image = 0x7f0900ca;

    public static int delete = 0x7f0900cf;

    public static int delete_button = 0x7f0900d0;

    public static int delete_visit = 0x7f0900d1;

    public static int deployed = 0x7f0900d4;

    public static int device_Type_edit_text = 0x7f0900da;

    public static int device_type_button = 0x7f0900db;

    public static int device_type_count = 0x7f0900dc;

    public static int device_type_status = 0x7f0900dd;

    public static int device_type_version = 0x7f0900de;

    public static int distance = 0x7f0900e9;

    public static int district = 0x7f0900ea;

    public static int district_button = 0x7f0900eb;

    public static int district_count = 0x7f0900ec;

    public static int district_label = 0x7f0900ed;

    public static int district_name = 0x7f0900ee;

    public static int district_recyclerView = 0x7f0900ef;

    public static int district_status = 0x7f0900f0;

    public static int district_version = 0x7f0900f1;

    public static int done_visits_count_24h = 0x7f0900f2;

    public static int done_visits_count_24h_status = 0x7f0900f3;

    public static int done_visits_count_24h_title = 0x7f0900f4;

    public static int done_visits_count_all = 0x7f0900f5;

    public static int download_button = 0x7f0900f8;

    public static int drawer_layout = 0x7f090101;

    public static int duration = 0x7f090103;

    public static int email_login = 0x7f09010c;

    public static int email_login_form = 0x7f09010d;

    public static int email_register = 0x7f09010e;

    public static int email_register_form = 0x7f09010f;

    public static int email_reset = 0x7f090110;

    public static int email_reset_form = 0x7f090111;

    public static int email_sign_in_button = 0x7f090112;

    public static int empty_text = 0x7f090114;

    public static int empty_view = 0x7f090115;

    public static int epidemiological_survey = 0x7f09011c;

    public static int epidemiological_survey_count = 0x7f09011d;

    public static int epidemiologicals = 0x7f09011e;

    public static int epidemiologicalsurvey_empty_text = 0x7f09011f;

    public static int epidemiologicalsurvey_message_view = 0x7f090120;

    public static int epidemiologicalsurvey_refresh_layout = 0x7f090121;

    public static int epidemiologicalsurvey_swipe_refresh_empty_layout = 0x7f090122;

    public static int error_qrcode_scan_location = 0x7f090124;

    public static int error_reach_house_location = 0x7f090125;

    public static int expansionLayout_assignment = 0x7f09012b;

    public static int expansionLayout_complaint_details = 0x7f09012c;

    public static int expansionLayout_location = 0x7f09012d;

    public static int explain_why_combating_edit_text_view = 0x7f09012e;

    public static int fab = 0x7f09012f;

    public static int fab_add_complaint_by_gps = 0x7f090130;

    public static int fab_add_complaint_by_qrcode = 0x7f090131;

    public static int fab_add_complaint_by_text_search = 0x7f090132;

    public static int fab_add_epidemiologicalsurvey = 0x7f090133;

    public static int fab_add_house = 0x7f090134;

    public static int fab_add_owner = 0x7f090135;

    public static int fab_add_visit_by_gps = 0x7f090136;

    public static int fab_add_visit_by_qrcode = 0x7f090137;

    public static int fab_add_visit_by_text_search = 0x7f090138;

    public static int fab_select_house = 0x7f09013a;

    public static int flag = 0x7f090146;

    public static int footer = 0x7f090149;

    public static int go_to_google_maps_button = 0x7f090150;

    public static int go_to_qrcode_scanner_button = 0x7f090151;

    public static int green_zone = 0x7f090155;

    public static int headerIndicator_assignment = 0x7f090159;

    public static int headerIndicator_complaint_details = 0x7f09015a;

    public static int headerIndicator_location = 0x7f09015b;

    public static int house = 0x7f090165;

    public static int houseType_recyclerView = 0x7f090166;

    public static int house_count = 0x7f090167;

    public static int house_count_24h = 0x7f090168;

    public static int house_count_24h_status = 0x7f090169;

    public static int house_count_24h_title = 0x7f09016a;

    public static int house_count_all = 0x7f09016b;

    public static int house_details = 0x7f09016c;

    public static int house_district = 0x7f09016d;

    public static int house_empty_text = 0x7f09016e;

    public static int house_house = 0x7f09016f;

    public static int house_houseType = 0x7f090170;

    public static int house_id = 0x7f090171;

    public static int house_location = 0x7f090172;

    public static int house_message_view = 0x7f090173;

    public static int house_name = 0x7f090174;

    public static int house_person_count = 0x7f090175;

    public static int house_qrcode = 0x7f090176;

    public static int house_recycler_list = 0x7f090177;

    public static int house_room_count = 0x7f090178;

    public static int house_sticker = 0x7f090179;

    public static int house_sum = 0x7f09017a;

    public static int house_swipe_refresh_empty_layout = 0x7f09017b;

    public static int house_swipe_refresh_layout = 0x7f09017c;

    public static int house_type = 0x7f09017d;

    public static int house_type_button = 0x7f09017e;

    public static int house_type_count = 0x7f09017f;

    public static int house_type_status = 0x7f090180;

    public static int house_type_version = 0x7f090181;

    public static int houses = 0x7f090182;

    public static int id = 0x7f090187;

    public static int identity = 0x7f090188;

    public static int imageView = 0x7f09018d;

    public static int imageView2 = 0x7f09018e;

    public static int imageView3 = 0x7f09018f;

    public static int imageView4 = 0x7f090190;

    public static int imageView5 = 0x7f090191;

    public static int imageView6 = 0x7f090192;

    public static int imageView7 = 0x7f090193;

    public static int imageView8 = 0x7f090194;

    public static int imageView88 = 0x7f090195;

    public static int imageView99 = 0x7f090196;

    public static int image_view = 0x7f090197;

    public static int is_archived = 0x7f09019e;

    public static int is_exists = 0x7f09019f;

    public static int is_garden_exists = 0x7f0901a0;

    public static int is_joined = 0x7f0901a1;

    public static int is_observer_switch = 0x7f0901a2;

    public static int is_positive_spinner = 0x7f0901a4;

    public static int is_printed = 0x7f0901a5;

    public static int is_rent = 0x7f0901a6;

    public static int item_count = 0x7f0901a8;

    public static int item_number = 0x7f0901a9;

    public static int jobType_recyclerView = 0x7f0901ab;

    public static int job_type_count = 0x7f0901ac;

    public static int job_type_status = 0x7f0901ad;

    public static int job_type_version = 0x7f0901ae;

    public static int join_date = 0x7f0901af;

    public static int joined_person = 0x7f0901b0;

    public static int joined_person_layout = 0x7f0901b1;

    public static int last_visit = 0x7f0901b5;

    public static int linearLayout_focus = 0x7f0901be;

    public static int linear_layout = 0x7f0901bf;

    public static int list = 0x7f0901c0;

    public static int location = 0x7f0901c4;

    public static int location_button = 0x7f0901c5;

    public static int location_label = 0x7f0901c6;

    public static int login = 0x7f0901c7;

    public static int login_form = 0x7f0901c8;

    public static int login_menu = 0x7f0901c9;

    public static int login_progress = 0x7f0901ca;

    public static int main_content = 0x7f0901cc;

    public static int menu_auto_focus = 0x7f09020f;

    public static int menu_camera_selector = 0x7f090210;

    public static int menu_flash = 0x7f090211;

    public static int message_view = 0x7f090213;

    public static int mobile = 0x7f090216;

    public static int mobile_label = 0x7f090217;

    public static int mobile_no = 0x7f090218;

    public static int mobile_number = 0x7f090219;

    public static int mobile_register = 0x7f09021a;

    public static int name = 0x7f09024e;

    public static int name_register = 0x7f09024f;

    public static int nationality_count = 0x7f090250;

    public static int nationality_status = 0x7f090251;

    public static int nationality_version = 0x7f090252;

    public static int nav_check_qrcode = 0x7f090253;

    public static int nav_clear_cache = 0x7f090254;

    public static int nav_cloud_download = 0x7f090255;

    public static int nav_complaints = 0x7f090256;

    public static int nav_dashboard = 0x7f090257;

    public static int nav_epidemiological = 0x7f090258;

    public static int nav_houses = 0x7f090259;

    public static int nav_owners = 0x7f09025a;

    public static int nav_qrcode = 0x7f09025b;

    public static int nav_saved_data = 0x7f09025c;

    public static int nav_signout = 0x7f09025d;

    public static int nav_summary = 0x7f09025e;

    public static int nav_team_attendance = 0x7f09025f;

    public static int nav_team_plan = 0x7f090260;

    public static int nav_traps = 0x7f090261;

    public static int nav_view = 0x7f090262;

    public static int nav_visits = 0x7f090263;

    public static int new_mobile_edit_text = 0x7f090271;

    public static int observer = 0x7f09027a;

    public static int offline_note = 0x7f09027c;

    public static int open_select_district_button = 0x7f090292;

    public static int orange_zone = 0x7f090293;

    public static int owner = 0x7f090297;

    public static int owner_birthdate = 0x7f090298;

    public static int owner_count = 0x7f090299;

    public static int owner_count_24h = 0x7f09029a;

    public static int owner_count_24h_status = 0x7f09029b;

    public static int owner_count_24h_title = 0x7f09029c;

    public static int owner_count_all = 0x7f09029d;

    public static int owner_country = 0x7f09029e;

    public static int owner_email = 0x7f09029f;

    public static int owner_empty_text = 0x7f0902a0;

    public static int owner_identity = 0x7f0902a1;

    public static int owner_jobType = 0x7f0902a2;

    public static int owner_label = 0x7f0902a3;

    public static int owner_message_view = 0x7f0902a4;

    public static int owner_mobile = 0x7f0902a5;

    public static int owner_name = 0x7f0902a6;

    public static int owner_recycler_list = 0x7f0902a7;

    public static int owner_swipe_refresh_empty_layout = 0x7f0902a8;

    public static int owner_swipe_refresh_layout = 0x7f0902a9;

    public static int owner_tab_layout = 0x7f0902aa;

    public static int owners = 0x7f0902ab;

    public static int password_confirmation_register = 0x7f0902b2;

    public static int password_login = 0x7f0902b3;

    public static int password_register = 0x7f0902b4;

    public static int person_count = 0x7f0902ba;

    public static int person_email = 0x7f0902bb;

    public static int person_name = 0x7f0902bc;

    public static int person_team_layout = 0x7f0902bd;

    public static int photo = 0x7f0902be;

    public static int place_visited_by_citizen = 0x7f0902c8;

    public static int positive_count = 0x7f0902cb;

    public static int progress = 0x7f0902ce;

    public static int qrcode = 0x7f0902d4;

    public static int qrcode_button = 0x7f0902d5;

    public static int reach_house_location_progress_bar = 0x7f0902d8;

    public static int recyclerView = 0x7f0902da;

    public static int recycler_list = 0x7f0902db;

    public static int red_zone = 0x7f0902dc;

    public static int ref = 0x7f0902dd;

    public static int refresh_layout = 0x7f0902de;

    public static int register_form = 0x7f0902df;

    public static int register_menu_item = 0x7f0902e0;

    public static int register_menu_item_action = 0x7f0902e1;

    public static int register_progress = 0x7f0902e2;

    public static int reporter = 0x7f0902e4;

    public static int reporter_mobile = 0x7f0902e5;

    public static int reporter_name = 0x7f0902e6;

    public static int reporter_ref = 0x7f0902e7;

    public static int reproductionAreaType_recyclerView = 0x7f0902e8;

    public static int reproduction_area_type_count = 0x7f0902e9;

    public static int reproduction_area_type_status = 0x7f0902ea;

    public static int reproduction_area_type_version = 0x7f0902eb;

    public static int request_status = 0x7f0902ec;

    public static int reset_form = 0x7f0902ed;

    public static int reset_menu_item = 0x7f0902ee;

    public static int reset_menu_item_action = 0x7f0902ef;

    public static int reset_progress = 0x7f0902f0;

    public static int room_count = 0x7f0902f7;

    public static int sample = 0x7f0902fa;

    public static int sample_number_text_view = 0x7f0902fb;

    public static int save_button = 0x7f0902fd;

    public static int save_owner_button = 0x7f090300;

    public static int save_record_button = 0x7f090301;

    public static int scan_toolbar = 0x7f090304;

    public static int section_label = 0x7f090315;

    public static int select_button = 0x7f090316;

    public static int select_district_button = 0x7f090318;

    public static int select_house_button = 0x7f090319;

    public static int select_house_form = 0x7f09031a;

    public static int select_location_button = 0x7f09031b;

    public static int select_owner_button = 0x7f09031c;

    public static int select_symptom_button = 0x7f09031d;

    public static int send_button = 0x7f090320;

    public static int send_owner_button = 0x7f090321;

    public static int server_host = 0x7f090322;

    public static int server_login = 0x7f090323;

    public static int server_register = 0x7f090324;

    public static int server_reset = 0x7f090325;

    public static int sex_spinner = 0x7f090326;

    public static int show_error_button = 0x7f09032d;

    public static int signature_pad = 0x7f09032e;

    public static int status = 0x7f09034b;

    public static int stepperLayout = 0x7f09034d;

    public static int sticker_no = 0x7f09034e;

    public static int sticker_note = 0x7f09034f;

    public static int sticker_status = 0x7f090350;

    public static int sticker_type = 0x7f090351;

    public static int swipe_refresh = 0x7f090359;

    public static int swipe_refresh_empty_layout = 0x7f09035a;

    public static int swipe_refresh_layout = 0x7f09035b;

    public static int swipe_to_refresh = 0x7f09035c;

    public static int swipe_to_refresh_country = 0x7f09035d;

    public static int swipe_to_refresh_district = 0x7f09035e;

    public static int swipe_to_refresh_houseType = 0x7f09035f;

    public static int swipe_to_refresh_jobType = 0x7f090360;

    public static int swipe_to_refresh_reproductionAreaType = 0x7f090361;

    public static int swipe_to_refresh_symptomType = 0x7f090362;

    public static int swipe_to_refresh_trap = 0x7f090363;

    public static int swipe_to_refresh_treatmentType = 0x7f090364;

    public static int symptom = 0x7f090365;

    public static int symptomType_recyclerView = 0x7f090366;

    public static int symptom_appearance_type_spinner = 0x7f090367;

    public static int symptom_type_count = 0x7f090368;

    public static int symptom_type_status = 0x7f090369;

    public static int symptom_type_version = 0x7f09036a;

    public static int sync_button = 0x7f09036b;

    public static int tabs = 0x7f09036d;

    public static int take_reproduction_area_reproductionAreaType_edit_text = 0x7f09037b;

    public static int take_reproduction_area_reproductionAreaType_image_view = 0x7f09037c;

    public static int take_reproduction_area_select_reproduction_area_type_button = 0x7f09037d;

    public static int team = 0x7f09037e;

    public static int team_attendance = 0x7f09037f;

    public static int team_name = 0x7f090380;

    public static int team_plan = 0x7f090381;

    public static int teamplan_empty_text = 0x7f090382;

    public static int teamplan_message_view = 0x7f090383;

    public static int teamplan_refresh_layout = 0x7f090384;

    public static int teamplan_swipe_refresh_empty_layout = 0x7f090385;

    public static int textView = 0x7f09038e;

    public static int time = 0x7f090399;

    public static int timeout = 0x7f09039a;

    public static int timer_view = 0x7f09039b;

    public static int toolbar = 0x7f0903a1;

    public static int trap = 0x7f0903b0;

    public static int trap_recyclerView = 0x7f0903b1;

    public static int traps = 0x7f0903b2;

    public static int trapvisit_empty_text = 0x7f0903b3;

    public static int trapvisit_message_view = 0x7f0903b4;

    public static int trapvisit_recycler_list = 0x7f0903b5;

    public static int trapvisit_swipe_refresh_empty_layout = 0x7f0903b6;

    public static int trapvisit_swipe_refresh_layout = 0x7f0903b7;

    public static int treatmentType_recyclerView = 0x7f0903b8;

    public static int treatment_type_button = 0x7f0903b9;

    public static int treatment_type_count = 0x7f0903ba;

    public static int treatment_type_edit_text = 0x7f0903bb;

    public static int treatment_type_status = 0x7f0903bc;

    public static int treatment_type_version = 0x7f0903bd;

    public static int under_processing_note = 0x7f0903c0;

    public static int update_button = 0x7f0903c4;

    public static int update_form = 0x7f0903c5;

    public static int update_mobile_form = 0x7f0903c6;

    public static int update_progress = 0x7f0903c7;

    public static int update_qrcode_button = 0x7f0903c8;

    public static int use_count = 0x7f0903ca;

    public static int verify_button = 0x7f0903cb;

    public static int verify_form = 0x7f0903cc;

    public static int verify_progress = 0x7f0903cd;

    public static int verify_sms_form = 0x7f0903ce;

    public static int version = 0x7f0903cf;

    public static int visit = 0x7f0903da;

    public static int visit_count = 0x7f0903db;

    public static int visit_district = 0x7f0903dc;

    public static int visit_empty_text = 0x7f0903dd;

    public static int visit_error_view = 0x7f0903de;

    public static int visit_event_date = 0x7f0903df;

    public static int visit_fab_group = 0x7f0903e0;

    public static int visit_house = 0x7f0903e1;

    public static int visit_id = 0x7f0903e2;

    public static int visit_is_scheduled = 0x7f0903e3;

    public static int visit_limit = 0x7f0903e4;

    public static int visit_list = 0x7f0903e5;

    public static int visit_message_view = 0x7f0903e6;

    public static int visit_reason_type = 0x7f0903e7;

    public static int visit_reason_type_count = 0x7f0903e8;

    public static int visit_reason_type_status = 0x7f0903e9;

    public static int visit_reason_type_version = 0x7f0903ea;

    public static int visit_recycler_list = 0x7f0903eb;

    public static int visit_swipe_refresh_empty_layout = 0x7f0903ec;

    public static int visit_swipe_refresh_layout = 0x7f0903ed;

    public static int visits = 0x7f0903ee;

    public static int what3words = 0x7f0903f1;

    public static int what3words_label = 0x7f0903f2;

    public static int write_notes_edit_text = 0x7f0903fa;
  }

  public static final class layout {
    private layout() {}

    public static int activity_add_offline_visit_form = 0x7f0c001c;

    public static int activity_awareness_type_picker = 0x7f0c001d;

    public static int activity_complaint_ack_form = 0x7f0c001e;

    public static int activity_complaint_new_form = 0x7f0c001f;

    public static int activity_country_picker = 0x7f0c0020;

    public static int activity_device_type_picker = 0x7f0c0021;

    public static int activity_district_picker = 0x7f0c0022;

    public static int activity_epidemiological_survey_add_form = 0x7f0c0023;

    public static int activity_epidemiological_survey_form = 0x7f0c0024;

    public static int activity_feed_back = 0x7f0c0025;

    public static int activity_house_by_sticker_details_form = 0x7f0c0026;

    public static int activity_house_details_form = 0x7f0c0027;

    public static int activity_house_form = 0x7f0c0028;

    public static int activity_house_list = 0x7f0c0029;

    public static int activity_house_picker_by_gps = 0x7f0c002a;

    public static int activity_house_picker_by_text_search = 0x7f0c002b;

    public static int activity_house_type_picker = 0x7f0c002c;

    public static int activity_image_viewer = 0x7f0c002d;

    public static int activity_job_type_picker = 0x7f0c002e;

    public static int activity_login = 0x7f0c002f;

    public static int activity_main = 0x7f0c0030;

    public static int activity_owner_details = 0x7f0c0031;

    public static int activity_owner_list = 0x7f0c0032;

    public static int activity_owner_main = 0x7f0c0033;

    public static int activity_owner_picker_by_text_search = 0x7f0c0034;

    public static int activity_qr_scan = 0x7f0c0035;

    public static int activity_register = 0x7f0c0036;

    public static int activity_reproduction_area_form = 0x7f0c0037;

    public static int activity_reproduction_area_type_picker = 0x7f0c0038;

    public static int activity_reset = 0x7f0c0039;

    public static int activity_smsverify = 0x7f0c003a;

    public static int activity_splash_screen = 0x7f0c003b;

    public static int activity_sticker = 0x7f0c003c;

    public static int activity_symptom_form_add_record = 0x7f0c003d;

    public static int activity_symptom_type_picker = 0x7f0c003e;

    public static int activity_trap_deploy_form = 0x7f0c003f;

    public static int activity_trap_disband_form = 0x7f0c0040;

    public static int activity_trap_picker = 0x7f0c0041;

    public static int activity_treatment_type_picker = 0x7f0c0042;

    public static int activity_update_mobile_number = 0x7f0c0043;

    public static int activity_violation_type_picker = 0x7f0c0044;

    public static int activity_visit_form = 0x7f0c0045;

    public static int activity_visit_list = 0x7f0c0046;

    public static int activity_visit_reason_type_picker = 0x7f0c0047;

    public static int app_bar_main = 0x7f0c0049;

    public static int app_bar_owner_main = 0x7f0c004a;

    public static int awareness_type_item = 0x7f0c004b;

    public static int complaint_item = 0x7f0c004c;

    public static int content_add_offline_visit_form = 0x7f0c004d;

    public static int content_main = 0x7f0c004e;

    public static int content_owner_main = 0x7f0c004f;

    public static int country_item = 0x7f0c0050;

    public static int device_type_item = 0x7f0c0061;

    public static int district_item = 0x7f0c0062;

    public static int divider = 0x7f0c0063;

    public static int epidemiologicalsurvey_item = 0x7f0c0064;

    public static int fragment_awareness_and_take_picure = 0x7f0c0065;

    public static int fragment_cleansing_works = 0x7f0c0066;

    public static int fragment_cloud_download = 0x7f0c0067;

    public static int fragment_complaint = 0x7f0c0068;

    public static int fragment_crawling_insects_works = 0x7f0c0069;

    public static int fragment_dashboard = 0x7f0c006a;

    public static int fragment_determine_visit_not_possible = 0x7f0c006b;

    public static int fragment_do_stray_cats_exist = 0x7f0c006c;

    public static int fragment_do_stray_dogs_exist = 0x7f0c006d;

    public static int fragment_epidemiological_survey_form = 0x7f0c006e;

    public static int fragment_epidemiological_survey_signature_form = 0x7f0c006f;

    public static int fragment_epidemiological_survey_symptoms_form = 0x7f0c0070;

    public static int fragment_epidemiologicalsurvey = 0x7f0c0071;

    public static int fragment_explain_why_combating_is_not_possible = 0x7f0c0072;

    public static int fragment_go_to_house_location = 0x7f0c0073;

    public static int fragment_house = 0x7f0c0074;

    public static int fragment_is_adult_mosquito_exists = 0x7f0c0075;

    public static int fragment_is_awareness_exists = 0x7f0c0076;

    public static int fragment_is_cleansing_works_exist = 0x7f0c0077;

    public static int fragment_is_combating_possible = 0x7f0c0078;

    public static int fragment_is_crawling_insects_exist = 0x7f0c0079;

    public static int fragment_is_larva_exists = 0x7f0c007a;

    public static int fragment_is_rodent_exists = 0x7f0c007b;

    public static int fragment_is_visit_possible = 0x7f0c007c;

    public static int fragment_larva_combating_method_and_take_picture = 0x7f0c007d;

    public static int fragment_offline_saved_data = 0x7f0c007e;

    public static int fragment_owner = 0x7f0c007f;

    public static int fragment_owner_dashboard = 0x7f0c0080;

    public static int fragment_owner_details = 0x7f0c0081;

    public static int fragment_owner_form = 0x7f0c0082;

    public static int fragment_ownercomplaint = 0x7f0c0083;

    public static int fragment_preventive_combating_and_take_picure = 0x7f0c0084;

    public static int fragment_reach_house_location = 0x7f0c0085;

    public static int fragment_reproduction_area_form = 0x7f0c0086;

    public static int fragment_reproduction_area_item = 0x7f0c0087;

    public static int fragment_reproduction_area_list = 0x7f0c0088;

    public static int fragment_rodent_works = 0x7f0c0089;

    public static int fragment_scan_qr_code = 0x7f0c008a;

    public static int fragment_stray_cats_works = 0x7f0c008b;

    public static int fragment_stray_dogs_works = 0x7f0c008c;

    public static int fragment_summary = 0x7f0c008d;

    public static int fragment_take_picture_for_house = 0x7f0c008e;

    public static int fragment_take_picture_for_reproduction_area = 0x7f0c008f;

    public static int fragment_take_sample = 0x7f0c0090;

    public static int fragment_teamattendance = 0x7f0c0091;

    public static int fragment_teamplan = 0x7f0c0092;

    public static int fragment_trapvisit = 0x7f0c0093;

    public static int fragment_visit = 0x7f0c0094;

    public static int fragment_write_notes = 0x7f0c0095;

    public static int house_item = 0x7f0c00ad;

    public static int house_location_item = 0x7f0c00ae;

    public static int house_text_item = 0x7f0c00af;

    public static int house_type_item = 0x7f0c00b0;

    public static int job_type_item = 0x7f0c00b3;

    public static int nav_header_main = 0x7f0c00ee;

    public static int nav_header_owner_main = 0x7f0c00ef;

    public static int owner_item = 0x7f0c00ff;

    public static int owner_text_item = 0x7f0c0100;

    public static int reproduction_area_type_item = 0x7f0c0105;

    public static int symptom_form_item = 0x7f0c010a;

    public static int symptom_type_item = 0x7f0c010b;

    public static int team_member_item = 0x7f0c010c;

    public static int teamplan_item = 0x7f0c010d;

    public static int trap_item = 0x7f0c010e;

    public static int trapvisit_item = 0x7f0c010f;

    public static int treatment_type_item = 0x7f0c0110;

    public static int violation_type_item = 0x7f0c0111;

    public static int visit_ack_item = 0x7f0c0112;

    public static int visit_item = 0x7f0c0113;

    public static int visit_progress_steps = 0x7f0c0114;

    public static int visit_reason_type_item = 0x7f0c0115;
  }

  public static final class menu {
    private menu() {}

    public static int activity_main_drawer = 0x7f0e0000;

    public static int activity_owner_main_drawer = 0x7f0e0001;

    public static int complaint_ack_form = 0x7f0e0002;

    public static int epidemiological_survey_form = 0x7f0e0003;

    public static int house_form = 0x7f0e0004;

    public static int house_list = 0x7f0e0005;

    public static int login_menu = 0x7f0e0006;

    public static int main = 0x7f0e0007;

    public static int menu_owner_details = 0x7f0e0008;

    public static int menu_reproduction_area_form = 0x7f0e0009;

    public static int owner_details = 0x7f0e000a;

    public static int owner_list = 0x7f0e000b;

    public static int owner_main = 0x7f0e000c;

    public static int register_menu = 0x7f0e000d;

    public static int reset_menu = 0x7f0e000e;

    public static int search_awareness_type = 0x7f0e000f;

    public static int search_country = 0x7f0e0010;

    public static int search_device_type = 0x7f0e0011;

    public static int search_district = 0x7f0e0012;

    public static int search_house_type = 0x7f0e0013;

    public static int search_job_type = 0x7f0e0014;

    public static int search_owner = 0x7f0e0015;

    public static int search_reproduction_area_type = 0x7f0e0016;

    public static int search_symptom_type = 0x7f0e0017;

    public static int search_treatment_type = 0x7f0e0018;

    public static int search_violation_type = 0x7f0e0019;

    public static int search_visit = 0x7f0e001a;

    public static int search_visit_reason_type = 0x7f0e001b;

    public static int visit = 0x7f0e001c;

    public static int visit_list = 0x7f0e001d;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0f0000;

    public static int ic_launcher_round = 0x7f0f0001;

    public static int ic_save = 0x7f0f0002;

    public static int play_store_512 = 0x7f0f0003;
  }

  public static final class raw {
    private raw() {}

    public static int filling_your_inbox = 0x7f110000;
  }

  public static final class string {
    private string() {}

    public static int _0 = 0x7f120001;

    public static int _00_00_00 = 0x7f120002;

    public static int acra_error_message = 0x7f12001e;

    public static int action_call = 0x7f12001f;

    public static int action_call_complaint = 0x7f120020;

    public static int action_call_complaint_full_text = 0x7f120021;

    public static int action_check = 0x7f120022;

    public static int action_check_sticker = 0x7f120023;

    public static int action_copy_to_clipboard = 0x7f120024;

    public static int action_delete = 0x7f120025;

    public static int action_deploy = 0x7f120026;

    public static int action_download = 0x7f120027;

    public static int action_go_to_visits = 0x7f120028;

    public static int action_ok = 0x7f120029;

    public static int action_register = 0x7f12002a;

    public static int action_reset = 0x7f12002b;

    public static int action_save = 0x7f12002c;

    public static int action_save_offline = 0x7f12002d;

    public static int action_send = 0x7f12002e;

    public static int action_settings = 0x7f12002f;

    public static int action_show_report = 0x7f120030;

    public static int action_sign_in = 0x7f120031;

    public static int action_sign_in_short = 0x7f120032;

    public static int action_sync = 0x7f120033;

    public static int action_sync_saved_ids = 0x7f120034;

    public static int action_verify = 0x7f120035;

    public static int activated_date = 0x7f120036;

    public static int add_complaint = 0x7f120037;

    public static int add_epidemiological_survey = 0x7f120038;

    public static int add_epidemiologicalsurvey = 0x7f120039;

    public static int add_house = 0x7f12003a;

    public static int add_owner = 0x7f12003b;

    public static int add_reproduction_area = 0x7f12003c;

    public static int add_symptom_form = 0x7f12003d;

    public static int add_visit = 0x7f12003e;

    public static int add_visit_in_offline_mode = 0x7f12003f;

    public static int added_visits = 0x7f120040;

    public static int adding_a_complaint = 0x7f120041;

    public static int all_period = 0x7f120042;

    public static int app_name = 0x7f120044;

    public static int app_popup_exit_confirm = 0x7f120045;

    public static int appearance_date = 0x7f120047;

    public static int archived_date = 0x7f120048;

    public static int archived_person = 0x7f120049;

    public static int are_you_an_observer = 0x7f12004a;

    public static int are_you_sure = 0x7f12004b;

    public static int aseel_sms_code_starter = 0x7f12004c;

    public static int attend_date = 0x7f12004d;

    public static int auto_focus_off = 0x7f12004e;

    public static int auto_focus_on = 0x7f12004f;

    public static int available = 0x7f120050;

    public static int awareness_at_home = 0x7f120051;

    public static int awareness_types = 0x7f120052;

    public static int can_not_be_found_the_added_house = 0x7f12005f;

    public static int cancel = 0x7f120060;

    public static int channel_description = 0x7f120061;

    public static int channel_name = 0x7f120062;

    public static int checked = 0x7f120066;

    public static int checking = 0x7f120067;

    public static int checking_sticker = 0x7f120068;

    public static int checking_your_location = 0x7f120069;

    public static int choose_Trap = 0x7f12006a;

    public static int choose_awareness_type = 0x7f12006b;

    public static int choose_confirm_house = 0x7f12006c;

    public static int choose_country = 0x7f12006d;

    public static int choose_deviceType = 0x7f12006e;

    public static int choose_district = 0x7f12006f;

    public static int choose_houseType = 0x7f120070;

    public static int choose_jobType = 0x7f120071;

    public static int choose_reproductionAreaType = 0x7f120072;

    public static int choose_symptomType = 0x7f120073;

    public static int choose_treatmentType = 0x7f120074;

    public static int choose_violationType = 0x7f120075;

    public static int choose_visitReasonType = 0x7f120076;

    public static int citizen_name = 0x7f120077;

    public static int clean_data = 0x7f120078;

    public static int cleansing_works_photo = 0x7f120079;

    public static int clear_cache = 0x7f12007a;

    public static int click_on_camera_icon_to_take_picture_for_house = 0x7f12007c;

    public static int click_on_camera_icon_to_take_picture_on_awareness = 0x7f12007d;

    public static int click_on_camera_icon_to_take_picture_on_combating = 0x7f12007e;

    public static int click_on_camera_icon_to_take_picture_on_reproduction_area = 0x7f12007f;

    public static int closed_visits = 0x7f120080;

    public static int cloud_download = 0x7f120081;

    public static int cloud_download_short = 0x7f120082;

    public static int complaint = 0x7f120095;

    public static int complaint_details = 0x7f120096;

    public static int complaint_form_title = 0x7f120097;

    public static int complaint_house_not_exists_note = 0x7f120098;

    public static int complaint_in_process_status = 0x7f120099;

    public static int complaint_in_process_status_full_text = 0x7f12009a;

    public static int complaint_location = 0x7f12009b;

    public static int complaint_now_under_processing = 0x7f12009c;

    public static int complaint_saved_and_visit_is_needed = 0x7f12009d;

    public static int complaint_visit = 0x7f12009e;

    public static int complaints = 0x7f12009f;

    public static int coordinates = 0x7f1200a0;

    public static int copied = 0x7f1200a1;

    public static int count = 0x7f1200a2;

    public static int crawling_insects_works = 0x7f1200a3;

    public static int create_complaint_visit = 0x7f1200a4;

    public static int created_date = 0x7f1200a5;

    public static int creating_new_visit = 0x7f1200a6;

    public static int current_period = 0x7f1200a7;

    public static int current_status = 0x7f1200a8;

    public static int daily_plan = 0x7f1200a9;

    public static int dash = 0x7f1200aa;

    public static int dashboard = 0x7f1200ab;

    public static int default_web_client_id = 0x7f1200ad;

    public static int delete = 0x7f1200ae;

    public static int delete_all_houses = 0x7f1200af;

    public static int delete_all_owners = 0x7f1200b0;

    public static int delete_all_visits = 0x7f1200b1;

    public static int delete_this_house = 0x7f1200b2;

    public static int delete_this_owner = 0x7f1200b3;

    public static int delete_visit = 0x7f1200b4;

    public static int delete_visit_message = 0x7f1200b5;

    public static int deleting_a_complaint = 0x7f1200b6;

    public static int deleting_visit = 0x7f1200b7;

    public static int deploy_trap = 0x7f1200b8;

    public static int deploy_trap_title = 0x7f1200b9;

    public static int deployed = 0x7f1200ba;

    public static int determine_visit_not_possible = 0x7f1200bb;

    public static int device_types = 0x7f1200bc;

    public static int disband = 0x7f1200c0;

    public static int disband_times_up = 0x7f1200c1;

    public static int disband_trap = 0x7f1200c2;

    public static int district_name = 0x7f1200c3;

    public static int district_types = 0x7f1200c4;

    public static int do_crawling_insects_exists = 0x7f1200c5;

    public static int do_rodent_exists = 0x7f1200c6;

    public static int do_stray_cats_exist = 0x7f1200c7;

    public static int do_stray_dogs_exist = 0x7f1200c8;

    public static int done_visit = 0x7f1200c9;

    public static int done_visits = 0x7f1200ca;

    public static int downloading = 0x7f1200cb;

    public static int drive_to_complaint = 0x7f1200cc;

    public static int drive_to_house = 0x7f1200cd;

    public static int drive_to_trap_location = 0x7f1200ce;

    public static int duplicate_identity_saved_for_offline_owner_data_error_message = 0x7f1200cf;

    public static int duplicate_sticker_code_saved_for_offline_house_data_error_message = 0x7f1200d0;

    public static int enabled_gps_message = 0x7f1200d1;

    public static int epidemiological_survey = 0x7f1200d2;

    public static int epidemiological_survey_notes = 0x7f1200d3;

    public static int epidemiological_survey_saved_visit_is_needed = 0x7f1200d4;

    public static int epidemiologicals = 0x7f1200d5;

    public static int error_field_required = 0x7f1200d7;

    public static int error_incorrect_password = 0x7f1200d9;

    public static int error_incorrect_server = 0x7f1200da;

    public static int error_invalid_email = 0x7f1200db;

    public static int error_invalid_password = 0x7f1200dc;

    public static int error_invalid_server = 0x7f1200dd;

    public static int error_password_mismatch = 0x7f1200de;

    public static int error_registration_failed = 0x7f1200df;

    public static int failed_to_capture_image_by_camera = 0x7f1200e3;

    public static int failed_upload_houses = 0x7f1200e4;

    public static int failed_upload_owners = 0x7f1200e5;

    public static int failed_upload_visits = 0x7f1200e6;

    public static int field_required = 0x7f1200e7;

    public static int finish_the_visit = 0x7f1200e8;

    public static int flash_off = 0x7f1200e9;

    public static int flash_on = 0x7f1200ea;

    public static int form_validation_error = 0x7f1200eb;

    public static int gcm_defaultSenderId = 0x7f1200ec;

    public static int go_to_visit_location = 0x7f1200ee;

    public static int google_api_key = 0x7f1200ef;

    public static int google_app_id = 0x7f1200f0;

    public static int google_crash_reporting_api_key = 0x7f1200f1;

    public static int google_storage_bucket = 0x7f1200f2;

    public static int gps = 0x7f1200f3;

    public static int gps_not_enabled_message = 0x7f1200f4;

    public static int gps_not_enabled_title = 0x7f1200f5;

    public static int gps_search = 0x7f1200f6;

    public static int gregorian = 0x7f1200f7;

    public static int hello_blank_fragment = 0x7f1200f8;

    public static int hijri = 0x7f1200fa;

    public static int hour_24 = 0x7f1200fb;

    public static int house_desc = 0x7f1200fc;

    public static int house_details = 0x7f1200fd;

    public static int house_no_or_desc_minimum_10_required = 0x7f1200fe;

    public static int house_type = 0x7f1200ff;

    public static int house_types = 0x7f120100;

    public static int houses = 0x7f120101;

    public static int how_symptom_appeared = 0x7f120102;

    public static int identity_validation_error = 0x7f120104;

    public static int image_viewer = 0x7f120105;

    public static int inputs_error = 0x7f120106;

    public static int invalid_mobile_number = 0x7f120107;

    public static int invalid_url = 0x7f120108;

    public static int is_adult_mosquito_exists = 0x7f120109;

    public static int is_archived = 0x7f12010a;

    public static int is_awareness_exists = 0x7f12010b;

    public static int is_cleansing_works = 0x7f12010c;

    public static int is_combating_for_larva_in_reproduction_area_possible = 0x7f12010d;

    public static int is_exists = 0x7f12010e;

    public static int is_field_positive = 0x7f12010f;

    public static int is_garden_exists = 0x7f120110;

    public static int is_joined = 0x7f120111;

    public static int is_larva_exists = 0x7f120112;

    public static int is_positive = 0x7f120113;

    public static int is_printed = 0x7f120114;

    public static int is_rent = 0x7f120115;

    public static int is_visit_possible = 0x7f120116;

    public static int join_date = 0x7f120118;

    public static int join_person = 0x7f120119;

    public static int last_visit = 0x7f12011a;

    public static int limited_permission = 0x7f12011b;

    public static int limited_permission_message_for_camera = 0x7f12011c;

    public static int limited_permission_message_for_location = 0x7f12011d;

    public static int limited_permission_message_for_notification = 0x7f12011e;

    public static int limited_permission_message_for_sms = 0x7f12011f;

    public static int location_format = 0x7f120120;

    public static int make_new_complaint = 0x7f120132;

    public static int manual_visit = 0x7f120133;

    public static int minimum_10_required = 0x7f12016e;

    public static int minimum_count_is_one_person = 0x7f12016f;

    public static int minimum_count_is_one_room = 0x7f120170;

    public static int mobile_already_valid = 0x7f120171;

    public static int mobile_no = 0x7f120172;

    public static int mobile_number = 0x7f120173;

    public static int my_location = 0x7f1201bb;

    public static int mysql_date_format = 0x7f1201bc;

    public static int mysql_date_only_format = 0x7f1201bd;

    public static int mysql_datetime_format = 0x7f1201be;

    public static int nav_header_desc = 0x7f1201bf;

    public static int nav_header_subtitle = 0x7f1201c0;

    public static int nav_header_title = 0x7f1201c1;

    public static int navigation_drawer_close = 0x7f1201c4;

    public static int navigation_drawer_open = 0x7f1201c5;

    public static int network_resource_success = 0x7f1201c6;

    public static int new_complaint = 0x7f1201c7;

    public static int new_visit = 0x7f1201c8;

    public static int next = 0x7f1201c9;

    public static int no = 0x7f1201ca;

    public static int no_complaints_exist_right_now = 0x7f1201cb;

    public static int no_complaints_exist_right_now_for_the_owner = 0x7f1201cc;

    public static int no_connection = 0x7f1201cd;

    public static int no_data_resource = 0x7f1201ce;

    public static int no_epidemiologicalsurvey_exist_right_now = 0x7f1201cf;

    public static int no_houses_exist_right_now = 0x7f1201d0;

    public static int no_houses_to_count_in_this_plan = 0x7f1201d1;

    public static int no_internet_message = 0x7f1201d2;

    public static int no_internet_title = 0x7f1201d3;

    public static int no_need_to_attend = 0x7f1201d4;

    public static int no_offline_houses_stored_on_the_device = 0x7f1201d5;

    public static int no_offline_owners_stored_on_the_device = 0x7f1201d6;

    public static int no_offline_visits_stored_on_the_device = 0x7f1201d7;

    public static int no_owners_exist_right_now = 0x7f1201d8;

    public static int no_plan_exist_right_now = 0x7f1201d9;

    public static int no_reproduction_area_added_at_this_visit = 0x7f1201da;

    public static int no_trap_visits_exist_right_now = 0x7f1201db;

    public static int no_visits_exist_right_now = 0x7f1201dc;

    public static int nocaptcha_failed_message = 0x7f1201dd;

    public static int not_allowed_to_go_back = 0x7f1201de;

    public static int not_allowed_to_update_house_location_in_offline_mode = 0x7f1201df;

    public static int not_allowed_to_update_house_photo_in_offline_mode = 0x7f1201e0;

    public static int not_allowed_to_update_house_sticker_in_offline_mode = 0x7f1201e1;

    public static int not_allowed_to_update_to_your_current_mobile = 0x7f1201e2;

    public static int not_available = 0x7f1201e3;

    public static int not_checked = 0x7f1201e4;

    public static int note = 0x7f1201e6;

    public static int notes = 0x7f1201e7;

    public static int number_place_holder = 0x7f1201e8;

    public static int observer = 0x7f1201e9;

    public static int offline_add_owner = 0x7f1201ea;

    public static int offline_mode = 0x7f1201eb;

    public static int offline_sticker_note = 0x7f1201ec;

    public static int offline_update_owner = 0x7f1201ed;

    public static int ok = 0x7f1201ee;

    public static int opening_the_camera = 0x7f1201ef;

    public static int operation_errors_report = 0x7f1201f0;

    public static int operation_failed = 0x7f1201f1;

    public static int operation_incomplete_success = 0x7f1201f2;

    public static int operation_offline_items_sent_incomplete = 0x7f1201f3;

    public static int operation_success = 0x7f1201f4;

    public static int options = 0x7f1201f5;

    public static int others = 0x7f1201f6;

    public static int out_of_range_for_trap_disband = 0x7f1201f7;

    public static int owner = 0x7f1201f8;

    public static int owner_data = 0x7f1201f9;

    public static int owner_name = 0x7f1201fa;

    public static int owner_sex = 0x7f1201fb;

    public static int owners = 0x7f1201fc;

    public static int person_count = 0x7f120202;

    public static int picture_for_visit_location = 0x7f120203;

    public static int place_visited_by_citizen = 0x7f120206;

    public static int please_choose_a_house_to_create_new_visit = 0x7f120207;

    public static int point_square_to_qrcode = 0x7f120208;

    public static int positive_count_should_be_less_or_equal_to_item_count = 0x7f120209;

    public static int preventive_combating_for_mosquito = 0x7f12020a;

    public static int previous = 0x7f12020b;

    public static int print_done = 0x7f12020c;

    public static int project_id = 0x7f12020d;

    public static int prompt_awareness_type = 0x7f12020e;

    public static int prompt_birthdate = 0x7f12020f;

    public static int prompt_country = 0x7f120210;

    public static int prompt_device_type = 0x7f120211;

    public static int prompt_district = 0x7f120212;

    public static int prompt_email = 0x7f120213;

    public static int prompt_exam_owner = 0x7f120214;

    public static int prompt_house = 0x7f120215;

    public static int prompt_house_assignment = 0x7f120216;

    public static int prompt_house_name = 0x7f120217;

    public static int prompt_house_optional = 0x7f120218;

    public static int prompt_house_person_count = 0x7f120219;

    public static int prompt_house_room_count = 0x7f12021a;

    public static int prompt_house_type = 0x7f12021b;

    public static int prompt_identity = 0x7f12021c;

    public static int prompt_item_count = 0x7f12021d;

    public static int prompt_job_type = 0x7f12021e;

    public static int prompt_job_types = 0x7f12021f;

    public static int prompt_location = 0x7f120220;

    public static int prompt_login_name = 0x7f120221;

    public static int prompt_mobile = 0x7f120222;

    public static int prompt_name = 0x7f120223;

    public static int prompt_nationality = 0x7f120224;

    public static int prompt_new_mobile = 0x7f120225;

    public static int prompt_owner = 0x7f120226;

    public static int prompt_password = 0x7f120227;

    public static int prompt_password_confirmation = 0x7f120228;

    public static int prompt_positive_count = 0x7f120229;

    public static int prompt_reporter_mobile = 0x7f12022a;

    public static int prompt_reporter_name = 0x7f12022b;

    public static int prompt_reproduction_area_type = 0x7f12022c;

    public static int prompt_reproduction_area_types = 0x7f12022d;

    public static int prompt_server = 0x7f12022e;

    public static int prompt_sms_code = 0x7f12022f;

    public static int prompt_sticker = 0x7f120230;

    public static int prompt_symptom = 0x7f120231;

    public static int prompt_trap = 0x7f120232;

    public static int prompt_treatment_type = 0x7f120233;

    public static int prompt_use_count = 0x7f120234;

    public static int prompt_visit_reason_type = 0x7f120235;

    public static int qrcode = 0x7f120236;

    public static int qrcode_template = 0x7f120237;

    public static int quick_access_house = 0x7f120238;

    public static int record_saved_success = 0x7f120239;

    public static int ref = 0x7f12023a;

    public static int register_menu_item = 0x7f12023b;

    public static int register_success = 0x7f12023c;

    public static int reporter_ref = 0x7f12023d;

    public static int reproduction_area = 0x7f12023e;

    public static int reproduction_area_form = 0x7f12023f;

    public static int request_permission = 0x7f120240;

    public static int request_permission_for_notification = 0x7f120241;

    public static int reset_account_success = 0x7f120242;

    public static int reset_menu_item = 0x7f120243;

    public static int rodent_works = 0x7f120244;

    public static int room_count = 0x7f120245;

    public static int sample_instructions = 0x7f120246;

    public static int sample_no = 0x7f120247;

    public static int sample_no_example = 0x7f120248;

    public static int save_visit_note_in_offline_mode = 0x7f120249;

    public static int saved_data = 0x7f12024a;

    public static int saving_data = 0x7f12024b;

    public static int saving_record = 0x7f12024c;

    public static int scan_qrcode = 0x7f12024d;

    public static int scan_qrcode_check = 0x7f12024e;

    public static int scan_qrcode_title = 0x7f12024f;

    public static int scheduled_visit = 0x7f120250;

    public static int search_by_gps_location = 0x7f120251;

    public static int search_by_keyword = 0x7f120252;

    public static int search_for_SymptomType = 0x7f120253;

    public static int search_for_awareness_type = 0x7f120254;

    public static int search_for_country = 0x7f120255;

    public static int search_for_deviceType = 0x7f120256;

    public static int search_for_district = 0x7f120257;

    public static int search_for_houseType = 0x7f120258;

    public static int search_for_house_keyword = 0x7f120259;

    public static int search_for_jobType = 0x7f12025a;

    public static int search_for_owner_keyword = 0x7f12025b;

    public static int search_for_reproductionAreaType = 0x7f12025c;

    public static int search_for_trap = 0x7f12025d;

    public static int search_for_treatmentType = 0x7f12025e;

    public static int search_for_violationType = 0x7f12025f;

    public static int search_for_visitReasonType = 0x7f120260;

    public static int searching = 0x7f120263;

    public static int section_format = 0x7f120266;

    public static int select = 0x7f120267;

    public static int select_camera = 0x7f120268;

    public static int select_house = 0x7f120269;

    public static int send = 0x7f12026a;

    public static int server_refuses_your_requests_message = 0x7f12026b;

    public static int server_refuses_your_requests_title = 0x7f12026c;

    public static int session_terminated = 0x7f12026d;

    public static int should_select_awareness_type = 0x7f12026e;

    public static int should_select_positive_or_negative_for_reproduction_area = 0x7f12026f;

    public static int should_select_reproduction_area_type = 0x7f120270;

    public static int should_select_treatment_type = 0x7f120271;

    public static int should_take_picture_for_awareness = 0x7f120272;

    public static int should_take_picture_for_cleansing_works = 0x7f120273;

    public static int should_take_picture_for_combating = 0x7f120274;

    public static int should_take_picture_for_house = 0x7f120275;

    public static int should_take_picture_for_house_in_house_form = 0x7f120276;

    public static int should_take_picture_for_reproduction_area = 0x7f120277;

    public static int show_details = 0x7f120278;

    public static int show_house = 0x7f120279;

    public static int signout = 0x7f12027c;

    public static int skip = 0x7f12027d;

    public static int sms_sent_to_your_mobile_number = 0x7f12027e;

    public static int sms_verified_code_incorrect = 0x7f12027f;

    public static int statistics_entered_to_system = 0x7f120280;

    public static int status = 0x7f120281;

    public static int sticker_checking_result = 0x7f120283;

    public static int sticker_no_placeholder = 0x7f120284;

    public static int sticker_not_found = 0x7f120285;

    public static int sticker_type = 0x7f120286;

    public static int still_not_visited = 0x7f120287;

    public static int stray_cats_works = 0x7f120288;

    public static int stray_dogs_works = 0x7f120289;

    public static int summary = 0x7f12028a;

    public static int symptom_types = 0x7f12028b;

    public static int sync_houses = 0x7f12028c;

    public static int sync_owners_houses = 0x7f12028d;

    public static int sync_visits = 0x7f12028e;

    public static int tab_text_1 = 0x7f12028f;

    public static int tab_text_2 = 0x7f120290;

    public static int tab_text_3 = 0x7f120291;

    public static int take_picture_and_select_reproduction_area_type = 0x7f120292;

    public static int take_picture_for_house_instructions = 0x7f120293;

    public static int take_picture_for_house_instructions_in_house_form = 0x7f120294;

    public static int take_picture_for_reproduction_area_and_select_treatment_type = 0x7f120295;

    public static int team = 0x7f120296;

    public static int team_attendance = 0x7f120297;

    public static int team_attendance_button_placeholder = 0x7f120298;

    public static int team_members = 0x7f120299;

    public static int team_name_placeholder = 0x7f12029a;

    public static int team_plan = 0x7f12029b;

    public static int temporary_resource_failed = 0x7f12029c;

    public static int temporary_resource_failed_to_network = 0x7f12029d;

    public static int temporary_resource_success = 0x7f12029e;

    public static int text_search = 0x7f12029f;

    public static int the_trap = 0x7f1202a0;

    public static int timeout_format = 0x7f1202a1;

    public static int timeout_place_holder = 0x7f1202a2;

    public static int title_activity_add_offline_visit_form = 0x7f1202a3;

    public static int title_activity_epidemiological_survey_form = 0x7f1202a4;

    public static int title_activity_main = 0x7f1202a5;

    public static int title_activity_owner = 0x7f1202a6;

    public static int title_activity_owner_details = 0x7f1202a7;

    public static int title_activity_owner_main = 0x7f1202a8;

    public static int title_activity_register = 0x7f1202a9;

    public static int title_activity_reproduction_area_form = 0x7f1202aa;

    public static int title_activity_reset = 0x7f1202ab;

    public static int trap_disband_timeout = 0x7f1202ac;

    public static int trap_location = 0x7f1202ad;

    public static int traps = 0x7f1202ae;

    public static int treatment_types = 0x7f1202af;

    public static int type = 0x7f1202b0;

    public static int umatched_qrcode = 0x7f1202b1;

    public static int unable_to_disband_trap_before_its_time = 0x7f1202b2;

    public static int unable_to_select_deployed_trap = 0x7f1202b3;

    public static int unable_to_upload_not_existed_records = 0x7f1202b4;

    public static int unauthentication_aseel_error = 0x7f1202b5;

    public static int unknown = 0x7f1202b6;

    public static int unknown_and_unidentified_error = 0x7f1202b7;

    public static int unknown_email = 0x7f1202b8;

    public static int unknown_error = 0x7f1202b9;

    public static int unspecified = 0x7f1202ba;

    public static int update_house = 0x7f1202bb;

    public static int update_owner = 0x7f1202bc;

    public static int update_qrcode = 0x7f1202bd;

    public static int update_your_current_mobile_number = 0x7f1202be;

    public static int updating = 0x7f1202bf;

    public static int upload_houses = 0x7f1202c0;

    public static int upload_owners = 0x7f1202c1;

    public static int upload_visits = 0x7f1202c2;

    public static int verify_mobile = 0x7f1202c3;

    public static int verify_your_location = 0x7f1202c4;

    public static int version = 0x7f1202c5;

    public static int visit_error_format = 0x7f1202c6;

    public static int visit_form = 0x7f1202c7;

    public static int visit_location = 0x7f1202c8;

    public static int visit_reason_types = 0x7f1202c9;

    public static int visits = 0x7f1202ca;

    public static int wait_to_read_your_location = 0x7f1202cb;

    public static int warning = 0x7f1202cc;

    public static int welcome_message_after_login = 0x7f1202cd;

    public static int what3words = 0x7f1202ce;

    public static int write_notes = 0x7f1202cf;

    public static int yes = 0x7f1202d0;

    public static int you_are_trying_to_delete_this_record = 0x7f1202d1;

    public static int you_may_add_some_symptoms = 0x7f1202d2;

    public static int you_should_scan_qrcode = 0x7f1202d3;

    public static int you_should_write_how_many_reproduction_area_point_in_visit_area = 0x7f1202d4;

    public static int you_should_write_how_many_reproduction_area_positive_point_in_visit_area = 0x7f1202d5;

    public static int your_request_accepted_waiting_for_authentication_code = 0x7f1202d6;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 0x7f13000b;

    public static int AppTheme_AppBarOverlay = 0x7f13000c;

    public static int AppTheme_NoActionBar = 0x7f13000d;

    public static int AppTheme_PopupOverlay = 0x7f13000e;

    public static int NoActionBar = 0x7f130159;

    public static int Theme_AppCompat_Translucent = 0x7f130285;

    public static int Theme_Switch = 0x7f1302da;
  }

  public static final class xml {
    private xml() {}

    public static int file_provider_paths = 0x7f150000;

    public static int network_security_config = 0x7f150005;
  }
}
