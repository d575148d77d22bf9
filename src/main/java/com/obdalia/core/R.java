package com.obdalia.core;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131230739;
    }

    public static final class id {
        private id() {
        }

        public static final int content = 2131099686;
        public static final int icon = 2131099724;
        public static final int info = 2131099728;
        public static final int message = 2131099791;
        public static final int time = 2131099959;
        public static final int title = 2131099963;
    }
}
