package fr.fenmero.safesantecheck;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}
        public static int ic_launcher = 0x7f070091;
        public static int bg_badge = 0x7f070079;
    }

    public static final class string {
        private string() {}
        public static int app_name = 0x7f0f001c;
        public static int search = 0x7f0f00a2;
        public static int export = 0x7f0f0032;
        public static int send_report = 0x7f0f00a7;
        public static int toggle_system = 0x7f0f00ae;
        public static int badge_sideload = 0x7f0f001e;
        public static int summary_format = 0x7f0f00ad;
        public static int send_report_success = 0x7f0f00a9;
        public static int send_report_error = 0x7f0f00a8;
    }

    public static final class color {
        private color() {}
        public static int colorPrimary = 0x7f050030;
        public static int colorPrimaryDark = 0x7f050031;
        public static int colorAccent = 0x7f05002f;
        public static int warningRed = 0x7f050309;
        public static int textSecondary = 0x7f050306;
    }

    public static final class style {
        private style() {}
        public static int Theme_FenmeRoCheck = 0x7f100274;
    }

    public static final class id {
        private id() {}
        public static int action_export = 0x7f08003d;
        public static int action_search = 0x7f080044;
        public static int action_toggle_system = 0x7f080046;
        public static int btnSendReport = 0x7f080065;
        public static int ivIcon = 0x7f0800ea;
        public static int progressBar = 0x7f080169;
        public static int recyclerView = 0x7f08016f;
        public static int toolbar = 0x7f0801d8;
        public static int tvBadge = 0x7f0801e7;
        public static int tvDetails = 0x7f0801e8;
        public static int tvLabel = 0x7f0801e9;
        public static int tvPackage = 0x7f0801ea;
        public static int tvSummary = 0x7f0801eb;
    }

    public static final class layout {
        private layout() {}
        public static int item_app = 0x7f0b002f;
        public static int activity_main = 0x7f0b001c;
    }

    public static final class menu {
        private menu() {}
        public static int menu_main = 0x7f0d0000;
    }

    public static final class xml {
        private xml() {}
        public static int file_paths = 0x7f120000;
    }
}
