package com.garvezo.stok_opname;

public final class R {
    private R() {
    }

    public static final class array {
        public static int com_google_android_gms_fonts_certs = 2130903040;
        public static int com_google_android_gms_fonts_certs_dev = 2130903041;
        public static int com_google_android_gms_fonts_certs_prod = 2130903042;
        public static int preloaded_fonts = 2130903043;

        private array() {
        }
    }

    public static final class color {
        public static int black = 2131099681;
        public static int grey = 2131099742;
        public static int ic_launcher_background = 2131099745;
        public static int merah = 2131100314;
        public static int warna1 = 2131100394;
        public static int warna2 = 2131100395;
        public static int white = 2131100396;

        private color() {
        }
    }

    public static final class dimen {
        public static int fab_margin = 2131165328;
        public static int icon_height = 2131165339;
        public static int icon_width = 2131165340;
        public static int padding = 2131165954;
        public static int padding_lg = 2131165955;
        public static int padding_md = 2131165956;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int barcode_solid = 2131230842;
        public static int calendar_days_solid = 2131230851;
        public static int cloud_arrow_up_solid = 2131230852;
        public static int download_solid = 2131230858;
        public static int empty_height_divider = 2131230859;
        public static int empty_width_divider = 2131230860;
        public static int floppy_disk_solid = 2131230861;
        public static int gear_solid = 2131230862;
        public static int ic_launcher_background = 2131230873;
        public static int ic_launcher_foreground = 2131230874;
        public static int id_card_solid = 2131230883;
        public static int login = 2131230884;
        public static int logout = 2131230885;
        public static int minus_solid = 2131230907;
        public static int pen_to_square_solid = 2131230958;
        public static int plus_solid = 2131230959;
        public static int search_solid = 2131230960;
        public static int star_solid = 2131230961;
        public static int stok_opname_1 = 2131230962;
        public static int stok_opname_2 = 2131230963;
        public static int trash_solid = 2131230967;
        public static int user_solid = 2131230968;
        public static int warehouse_solid = 2131230969;

        private drawable() {
        }
    }

    public static final class font {
        public static int poppins_medium = 2131296256;

        private font() {
        }
    }

    public static final class id {
        public static int FirstFragment = 2131361797;
        public static int HomeFragment = 2131361798;
        public static int LoginFragment = 2131361799;
        public static int SecondFragment = 2131361807;
        public static int SettingFragment = 2131361808;
        public static int StokOpnameDetailFragment = 2131361809;
        public static int StokOpnameFragment = 2131361810;
        public static int action_FirstFragment_to_SecondFragment = 2131361850;
        public static int action_SecondFragment_to_FirstFragment = 2131361851;
        public static int action_StokOpname_to_StokOpnameDetail = 2131361852;
        public static int action_refresh_scanner = 2131361869;
        public static int action_settings = 2131361870;
        public static int btAdd = 2131361903;
        public static int btLogin = 2131361904;
        public static int btMinus = 2131361905;
        public static int btPlus = 2131361906;
        public static int button_first = 2131361908;
        public static int button_second = 2131361909;
        public static int etCari = 2131361994;
        public static int etInput = 2131361995;
        public static int etPass = 2131361996;
        public static int etQty = 2131361997;
        public static int etUser = 2131361998;
        public static int imageView = 2131362039;
        public static int layoutContent = 2131362053;
        public static int nav_graph = 2131362125;
        public static int nav_host_fragment_content_main = 2131362127;
        public static int pb = 2131362161;
        public static int rv = 2131362182;
        public static int rvHeader = 2131362183;
        public static int textView = 2131362282;
        public static int textview_first = 2131362292;
        public static int textview_second = 2131362293;
        public static int tfCari = 2131362294;
        public static int tfInput = 2131362295;
        public static int tfPass = 2131362296;
        public static int tfQty = 2131362297;
        public static int tfUser = 2131362298;
        public static int toolbar = 2131362304;
        public static int tv1 = 2131362316;
        public static int tv2 = 2131362317;
        public static int tv3 = 2131362318;
        public static int tv4 = 2131362319;
        public static int tvBulan = 2131362320;
        public static int tvJudul = 2131362321;
        public static int tvServer = 2131362322;
        public static int tvTahun = 2131362323;
        public static int tvTanggal = 2131362324;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131558428;
        public static int content_main = 2131558429;
        public static int dialog_input_string = 2131558446;
        public static int dialog_progress = 2131558447;
        public static int fragment_dialog_opsi = 2131558448;
        public static int fragment_dialog_pilihan_barang = 2131558449;
        public static int fragment_dialog_qty = 2131558450;
        public static int fragment_first = 2131558451;
        public static int fragment_home = 2131558452;
        public static int fragment_login = 2131558453;
        public static int fragment_second = 2131558454;
        public static int fragment_setting = 2131558455;
        public static int fragment_stok_opname = 2131558456;
        public static int fragment_stok_opname_detail = 2131558457;
        public static int item_1 = 2131558458;
        public static int item_barang = 2131558459;
        public static int item_image = 2131558460;
        public static int item_opsi = 2131558461;
        public static int item_stok_opname = 2131558462;

        private layout() {
        }
    }

    public static final class menu {
        public static int menu_main = 2131689472;
        public static int menu_stok_opname_detail = 2131689473;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_foreground = 2131755009;
        public static int ic_launcher_round = 2131755010;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int nav_graph = 2131820544;

        private navigation() {
        }
    }

    public static final class string {
        public static int action_settings = 2131951643;
        public static int add = 2131951644;
        public static int app_name = 2131951646;
        public static int batal = 2131951648;
        public static int first_fragment_label = 2131951671;
        public static int home_fragment_label = 2131951673;
        public static int icon = 2131951674;
        public static int login = 2131951677;
        public static int login_fragment_label = 2131951678;
        public static int lorem_ipsum = 2131951679;
        public static int next = 2131951781;
        public static int ok = 2131951782;
        public static int password = 2131951783;
        public static int pencarian = 2131951789;
        public static int pilihan_barang = 2131951790;
        public static int previous = 2131951791;
        public static int qty = 2131951792;
        public static int refresh_scanner = 2131951793;
        public static int second_fragment_label = 2131951798;
        public static int setting_fragment_label = 2131951799;
        public static int simpan = 2131951802;
        public static int stok_opname_detail_fragment_label = 2131951804;
        public static int stok_opname_fragment_label = 2131951805;
        public static int textview = 2131951806;
        public static int user_name = 2131951807;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_StokOpname = 2132017266;
        public static int MyDialogStyle = 2132017457;
        public static int Theme_StokOpname = 2132017770;
        public static int Theme_StokOpname_Deskripsi = 2132017771;
        public static int Theme_StokOpname_Judul = 2132017772;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148225;

        private xml() {
        }
    }
}
