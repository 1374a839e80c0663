package com.soldenia.doctor.share;

public final class R {

    private R() {

    }

    public final static class string {

        private string() {
        }

        public final static int share_return = 2131888798;

        public final static int share_error_denied = 2131888796;

        public final static int share_error_unsupport = 2131888797;
    }

    public final static class id {

        private id() {
        }

        public final static int dataBinding = 2131362396;

        public final static int onDateChanged = 2131363986;

        public final static int textWatcher = 2131364899;

        public final static int onAttachStateChangeListener = 2131363985;
    }

    public final static class color {
        private color() {
        }

        public final static int white = 2131100259;
    }
}
