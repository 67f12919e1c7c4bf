package com.raltetix.knox;

public final class R {

    private R() {
    }

    public static final class xml {
        private xml() {
        }

        public static final int device_admin_receiver = 0x7F120001;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 0x7F0F0037;
        public static final int enterprise_device_admin = 0x7F0F00E0;
        public static final int enterprise_device_admin_description = 0x7F0F00E1;
    }
}
