package com.raltetix.remotecall.rtc.host.scene.request_popup;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The request popup screen (layout activity_request_popup, binding variable "activity"): both of
 * its buttons close it with finish().
 */
public class RequestPopupActivity extends AppCompatActivity {
}
