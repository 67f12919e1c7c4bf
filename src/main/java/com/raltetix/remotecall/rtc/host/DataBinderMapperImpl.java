/*
 * Turns a view that was inflated from a data-binding layout into the generated binding object for
 * that layout and its variant. A layout ID is first mapped to a dense case number through
 * layoutIds. getDataBinder then reads the view's tag and builds the binding class whose tag string
 * matches exactly, throwing when the tag is missing or unrecognised. getLayoutId goes the other
 * way, from a tag string back to a layout ID, using the lazily built LayoutTagLookup table. The
 * two tables and the switch must stay in step: every tag in LayoutTagLookup needs a branch in the
 * switch, under the case number that layoutIds gives its layout.
 */
package com.raltetix.remotecall.rtc.host;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ContentViewerWithTitleBinding;
import app.databinding.LottieMessageBinding;
import app.databinding.ContentViewerBinding;
import app.databinding.FileItemBinding;
import app.databinding.LottieMessageLinearBinding;
import app.databinding.RequestPopupBinding;
import app.databinding.DevSettingsBinding;
import app.databinding.PermissionsBinding;
import app.databinding.FileListBinding;
import app.databinding.GetPermissionsBinding;
import app.databinding.TitleBarBinding2;
import app.databinding.FileTransferBinding;
import app.databinding.PinFragmentBinding;
import app.databinding.ContentViewerTitleBinding;
import app.databinding.PinFragmentBinding2;
import app.databinding.PreviewItemBinding;
import app.databinding.TitleLayoutBindingImpl;
import app.databinding.SettingsBindingImpl;
import app.databinding.ChattingPreviewBindingImpl;
import app.databinding.SettingsActivityBinding;
import app.databinding.TitleBackBinding;
import app.databinding.AssistantBinding2;
import app.databinding.ChatPreviewImplBinding;
import app.databinding.SettingsServerBinding;
import app.databinding.TermsTitleBinding;
import app.databinding.AssistantInstallBinding2;
import app.databinding.SettingsBinding2;
import app.databinding.ChattingPreviewBinding;
import app.databinding.TitleBarBinding3;
import app.databinding.ShowStatusBinding2;
import app.databinding.ItemBinding;
import app.databinding.ShowStatusBinding3;
import app.databinding.SwitchValueBinding;
import app.databinding.UpdateCheckBinding;
import app.databinding.CameraPopupBinding;
import app.databinding.UpdateCheckFullBinding;
import app.databinding.PinPadBinding;
import app.databinding.CameraPopupBinding2;
import app.databinding.PinPadAltBinding;
import app.databinding.StatusBinding;
import app.databinding.SupportResultDetailBinding;
import app.databinding.ArCameraFragmentBinding;
import app.databinding.ArCameraBindingImpl;
import app.databinding.CameraBinding;
import app.databinding.CameraControlBinding;
import app.databinding.CameraScreenShareBinding;
import app.databinding.SupportResultBinding;
import app.databinding.FtpDialogBindingImpl;
import app.databinding.DrawingToolboxBindingImpl;
import app.databinding.ChattingBindingImpl;
import app.databinding.TermsOfAgreementBindingImpl;
import app.databinding.LoadingLayoutBindingImpl;
import app.databinding.FileItemBindingImpl;
import app.databinding.ChattingBindingImpl2;
import app.databinding.TermsOfAgreementBindingImpl2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, since every lookup goes through the two static tables, so one instance
 * can serve any number of calls. Layouts it does not know yield null or 0 rather than an
 * exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are layout IDs and values are case numbers 1 to 46, which the switch in getDataBinder
     * uses as constant labels. SparseIntArray.get returns 0 for an absent key, and no entry is
     * given 0, so a 0 result means the layout is not handled here. The capacity of 46 equals the
     * number of entries put below.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(46);

    static {
        // Case numbers are handed out in order. A new layout needs the next free number here, a
        // matching case in getDataBinder, and its tag strings in LayoutTagLookup, otherwise
        // lookups for it return null or 0.
        layoutIds.put(R.layout.activity_request_popup, 1);
        layoutIds.put(R.layout.fragment_about, 2);
        layoutIds.put(R.layout.fragment_ar_camera, 3);
        layoutIds.put(R.layout.fragment_ar_camera_portrait, 4);
        layoutIds.put(R.layout.fragment_assistant, 5);
        layoutIds.put(R.layout.fragment_assistant_install, 6);
        layoutIds.put(R.layout.fragment_camera, 7);
        layoutIds.put(R.layout.fragment_camera_landscape, 8);
        layoutIds.put(R.layout.fragment_camera_popup, 9);
        layoutIds.put(R.layout.fragment_camera_portrait, 10);
        layoutIds.put(R.layout.fragment_chatting, 11);
        layoutIds.put(R.layout.fragment_content_viewer, 12);
        layoutIds.put(R.layout.fragment_get_permissions, 13);
        layoutIds.put(R.layout.fragment_pin, 14);
        layoutIds.put(R.layout.fragment_settings, 15);
        layoutIds.put(R.layout.fragment_settings_server, 16);
        layoutIds.put(R.layout.fragment_show_status, 17);
        layoutIds.put(R.layout.fragment_splash, 18);
        layoutIds.put(R.layout.fragment_support_result, 19);
        layoutIds.put(R.layout.fragment_terms_of_agreement, 20);
        layoutIds.put(R.layout.item_chatting_file, 21);
        layoutIds.put(R.layout.item_chatting_file_download, 22);
        layoutIds.put(R.layout.item_chatting_file_upload, 23);
        layoutIds.put(R.layout.item_chatting_preview, 24);
        layoutIds.put(R.layout.item_chatting_user_text, 25);
        layoutIds.put(R.layout.item_chatting_viewer_link, 26);
        layoutIds.put(R.layout.item_chatting_viewer_text, 27);
        layoutIds.put(R.layout.item_permission, 28);
        layoutIds.put(R.layout.item_settings_boolean, 29);
        layoutIds.put(R.layout.keypad_view, 30);
        layoutIds.put(R.layout.layout_ftp_dialog, 31);
        layoutIds.put(R.layout.layout_loading, 32);
        layoutIds.put(R.layout.layout_rx_dialog, 33);
        layoutIds.put(R.layout.layout_test_mode_settings, 34);
        layoutIds.put(R.layout.layout_title_about, 35);
        layoutIds.put(R.layout.layout_title_content_viewer, 36);
        layoutIds.put(R.layout.layout_title_settings, 37);
        layoutIds.put(R.layout.layout_title_settings_server, 38);
        layoutIds.put(R.layout.layout_title_terms, 39);
        layoutIds.put(R.layout.supporting_title_layout, 40);
        layoutIds.put(R.layout.title_layout, 41);
        layoutIds.put(R.layout.view_current_status, 42);
        layoutIds.put(R.layout.view_direction_guide, 43);
        layoutIds.put(R.layout.view_drawing_toolbox, 44);
        layoutIds.put(R.layout.view_ftp_item, 45);
        // This is the highest case number, and the switch in getDataBinder has a case for every
        // number from 1 up to this one.
        layoutIds.put(R.layout.view_progress_dialog, 46);
    }

    /**
     * Builds a new list on each call, holding a fresh base-adapters mapper, and sizes the list for
     * that single element.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Works in three steps: layout ID to case number, a null check on the tag, then a comparison
     * of the tag against each variant's literal. For example, passing fragment_pin's layout ID
     * with a view tagged "layout-land/fragment_pin_0" gives case 14; the first equals fails, the
     * second matches, and PinFragmentBinding2 is returned. A layout absent from layoutIds skips
     * all of this and returns null. A tag that matches no literal in its case ends in an
     * IllegalArgumentException that names the layout and the tag received.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
        // An absent key comes back as 0, which fails the check below and leads to the final return
        // of null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to be handled, so views from layouts
            // outside this table never need a tag.
            final Object tag = view.getTag();
            if(tag == null) {
                // A missing tag is treated as an error rather than a null result, because the
                // layout is one this mapper claims.
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns or throws, so control never falls through into the next
            // case and never reaches the final return from inside the switch.
            switch(localizedLayoutId) {
                case 1: {
                    // The literal is the receiver of equals, so a tag that is not a String simply
                    // fails to match and reaches the throw, without a cast error or
                    // NullPointerException.
                    if ("layout/activity_request_popup_0".equals(tag)) {
                        return new RequestPopupBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_request_popup is invalid. Received: " + tag);
                }
                // This layout has two variants: the plain layout directory and layout-land each
                // build a different binding class, chosen only by the tag string.
                case 2: {
                    if ("layout/fragment_about_0".equals(tag)) {
                        return new app.databinding.AboutActivityBinding(mapper, view);
                    }
                    if ("layout-land/fragment_about_0".equals(tag)) {
                        return new app.databinding.AboutVersionBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/fragment_ar_camera_0".equals(tag)) {
                        return new ArCameraFragmentBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ar_camera is invalid. Received: " + tag);
                }
                // This case has a single variant, so a layout-land tag for this layout is rejected
                // even though the layout ID is known.
                case 4: {
                    if ("layout/fragment_ar_camera_portrait_0".equals(tag)) {
                        return new ArCameraBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ar_camera_portrait is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/fragment_assistant_0".equals(tag)) {
                        return new AssistantBinding2(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_assistant is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/fragment_assistant_install_0".equals(tag)) {
                        return new AssistantInstallBinding2(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_assistant_install is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/fragment_camera_0".equals(tag)) {
                        return new CameraBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/fragment_camera_landscape_0".equals(tag)) {
                        return new CameraControlBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_camera_landscape is invalid. Received: " + tag);
                }
                // The same two-way split as case 2. Which variant is tested first does not matter,
                // because the two tag strings cannot both equal one tag.
                case 9: {
                    if ("layout/fragment_camera_popup_0".equals(tag)) {
                        return new CameraPopupBinding(mapper, view);
                    }
                    if ("layout-land/fragment_camera_popup_0".equals(tag)) {
                        return new CameraPopupBinding2(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_camera_popup is invalid. Received: " + tag);
                }
                // A single variant again; only the plain layout tag is accepted.
                case 10: {
                    if ("layout/fragment_camera_portrait_0".equals(tag)) {
                        return new CameraScreenShareBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_camera_portrait is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/fragment_chatting_0".equals(tag)) {
                        return new ChattingBindingImpl(mapper, view);
                    }
                    if ("layout-land/fragment_chatting_0".equals(tag)) {
                        return new ChattingBindingImpl2(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_chatting is invalid. Received: " + tag);
                }
                // Here layout-land is tested before the plain variant. The order has no effect,
                // since the literals differ, but removing either branch would make views of that
                // variant throw.
                case 12: {
                    if ("layout-land/fragment_content_viewer_0".equals(tag)) {
                        return new ContentViewerBinding(mapper, view);
                    }
                    if ("layout/fragment_content_viewer_0".equals(tag)) {
                        return new ContentViewerWithTitleBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_content_viewer is invalid. Received: " + tag);
                }
                case 13: {
                    if ("layout-land/fragment_get_permissions_0".equals(tag)) {
                        return new GetPermissionsBinding(mapper, view);
                    }
                    if ("layout/fragment_get_permissions_0".equals(tag)) {
                        return new PermissionsBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_get_permissions is invalid. Received: " + tag);
                }
                case 14: {
                    if ("layout/fragment_pin_0".equals(tag)) {
                        return new PinFragmentBinding(mapper, view);
                    }
                    if ("layout-land/fragment_pin_0".equals(tag)) {
                        return new PinFragmentBinding2(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pin is invalid. Received: " + tag);
                }
                // From here through case 20, every layout has both a plain and a layout-land
                // variant, and each variant maps to its own binding class.
                case 15: {
                    if ("layout/fragment_settings_0".equals(tag)) {
                        return new SettingsBindingImpl(mapper, view);
                    }
                    if ("layout-land/fragment_settings_0".equals(tag)) {
                    return new SettingsActivityBinding(mapper, view);
                }
                    throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                }
                case 16: {
                    if ("layout-land/fragment_settings_server_0".equals(tag)) {
                    return new SettingsBinding2(mapper, view);
                }
                    if ("layout/fragment_settings_server_0".equals(tag)) {
                    return new SettingsServerBinding(mapper, view);
                }
                    throw new IllegalArgumentException("The tag for fragment_settings_server is invalid. Received: " + tag);
                }
                // The tests are ordered land first here, and the result is the same either way.
                case 17: {
                    if ("layout-land/fragment_show_status_0".equals(tag)) {
                    return new ShowStatusBinding3(mapper, view);
                }
                    if ("layout/fragment_show_status_0".equals(tag)) {
                    return new ShowStatusBinding2(mapper, view);
                }
                    throw new IllegalArgumentException("The tag for fragment_show_status is invalid. Received: " + tag);
                }
                // A view tagged "layout-land/fragment_splash_0" fails the first equals and returns
                // UpdateCheckFullBinding from the second branch.
                case 18: {
                    if ("layout/fragment_splash_0".equals(tag)) {
                    return new UpdateCheckBinding(mapper, view);
                }
                    if ("layout-land/fragment_splash_0".equals(tag)) {
                    return new UpdateCheckFullBinding(mapper, view);
                }
                    throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
                }
                case 19: {
                    if ("layout/fragment_support_result_0".equals(tag)) {
                    return new SupportResultDetailBinding(mapper, view);
                }
                    if ("layout-land/fragment_support_result_0".equals(tag)) {
                    return new SupportResultBinding(mapper, view);
                }
                    throw new IllegalArgumentException("The tag for fragment_support_result is invalid. Received: " + tag);
                }
                // This is the last layout in the run of two-variant layouts that began at case 11.
                case 20: {
                    if ("layout/fragment_terms_of_agreement_0".equals(tag)) {
                    return new TermsOfAgreementBindingImpl(mapper, view);
                }
                    if ("layout-land/fragment_terms_of_agreement_0".equals(tag)) {
                    return new TermsOfAgreementBindingImpl2(mapper, view);
                }
                    throw new IllegalArgumentException("The tag for fragment_terms_of_agreement is invalid. Received: " + tag);
                }
                // Cases 21 to 29 each accept one tag only, so any layout-land tag for these
                // layouts ends in IllegalArgumentException.
                case 21: {
                    if ("layout/item_chatting_file_0".equals(tag)) {
                        return new FileItemBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for item_chatting_file is invalid. Received: " + tag);
                }
                case 22: {
                    if ("layout/item_chatting_file_download_0".equals(tag)) {
                        return new FileListBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for item_chatting_file_download is invalid. Received: " + tag);
                }
                case 23: {
                    if ("layout/item_chatting_file_upload_0".equals(tag)) {
                        return new FileTransferBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for item_chatting_file_upload is invalid. Received: " + tag);
                }
                case 24: {
                    if ("layout/item_chatting_preview_0".equals(tag)) {
                        return new PreviewItemBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for item_chatting_preview is invalid. Received: " + tag);
                }
                case 25: {
                    if ("layout/item_chatting_user_text_0".equals(tag)) {
                        return new ChattingPreviewBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for item_chatting_user_text is invalid. Received: " + tag);
                }
                // Like its neighbours, this case accepts only the tag from the plain layout
                // directory.
                case 26: {
                    if ("layout/item_chatting_viewer_link_0".equals(tag)) {
                        return new ChatPreviewImplBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for item_chatting_viewer_link is invalid. Received: " + tag);
                }
                case 27: {
                    if ("layout/item_chatting_viewer_text_0".equals(tag)) {
                        return new ChattingPreviewBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for item_chatting_viewer_text is invalid. Received: " + tag);
                }
                case 28: {
                    if ("layout/item_permission_0".equals(tag)) {
                        return new ItemBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for item_permission is invalid. Received: " + tag);
                }
                case 29: {
                    if ("layout/item_settings_boolean_0".equals(tag)) {
                        return new SwitchValueBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for item_settings_boolean is invalid. Received: " + tag);
                }
                // keypad_view is the only two-variant layout between cases 21 and 45, so both its
                // tags must stay listed in LayoutTagLookup as well.
                case 30: {
                    if ("layout/keypad_view_0".equals(tag)) {
                    return new PinPadBinding(mapper, view);
                }
                    if ("layout-land/keypad_view_0".equals(tag)) {
                    return new PinPadAltBinding(mapper, view);
                }
                    throw new IllegalArgumentException("The tag for keypad_view is invalid. Received: " + tag);
                }
                // Cases 31 to 45 each have a single variant and follow the same match-or-throw
                // pattern.
                case 31: {
                    if ("layout/layout_ftp_dialog_0".equals(tag)) {
                        return new FtpDialogBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_ftp_dialog is invalid. Received: " + tag);
                }
                case 32: {
                    if ("layout/layout_loading_0".equals(tag)) {
                        return new LoadingLayoutBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_loading is invalid. Received: " + tag);
                }
                case 33: {
                    if ("layout/layout_rx_dialog_0".equals(tag)) {
                        // The binding class is written with its full package name because it has
                        // no import above; it is built the same way as the others.
                        return new app.databinding.ScrollDialogBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_rx_dialog is invalid. Received: " + tag);
                }
                case 34: {
                    if ("layout/layout_test_mode_settings_0".equals(tag)) {
                        return new DevSettingsBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_test_mode_settings is invalid. Received: " + tag);
                }
                case 35: {
                    if ("layout/layout_title_about_0".equals(tag)) {
                        return new TitleBarBinding2(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_title_about is invalid. Received: " + tag);
                }
                case 36: {
                    if ("layout/layout_title_content_viewer_0".equals(tag)) {
                        return new ContentViewerTitleBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_title_content_viewer is invalid. Received: " + tag);
                }
                case 37: {
                    if ("layout/layout_title_settings_0".equals(tag)) {
                        return new TitleLayoutBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_title_settings is invalid. Received: " + tag);
                }
                case 38: {
                    if ("layout/layout_title_settings_server_0".equals(tag)) {
                        return new TitleBackBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_title_settings_server is invalid. Received: " + tag);
                }
                case 39: {
                    if ("layout/layout_title_terms_0".equals(tag)) {
                        return new TermsTitleBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_title_terms is invalid. Received: " + tag);
                }
                case 40: {
                    if ("layout/supporting_title_layout_0".equals(tag)) {
                        return new TitleBarBinding3(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for supporting_title_layout is invalid. Received: " + tag);
                }
                // A tag of "layout/title_layout_0" gives PinBinding2 here. Any other tag,
                // including a layout-land one, throws.
                case 41: {
                    if ("layout/title_layout_0".equals(tag)) {
                        return new app.databinding.PinBinding2(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for title_layout is invalid. Received: " + tag);
                }
                case 42: {
                    if ("layout/view_current_status_0".equals(tag)) {
                        return new app.databinding.OverlayTimeBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for view_current_status is invalid. Received: " + tag);
                }
                case 43: {
                    if ("layout/view_direction_guide_0".equals(tag)) {
                        return new StatusBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for view_direction_guide is invalid. Received: " + tag);
                }
                case 44: {
                    if ("layout/view_drawing_toolbox_0".equals(tag)) {
                        return new DrawingToolboxBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for view_drawing_toolbox is invalid. Received: " + tag);
                }
                case 45: {
                    if ("layout/view_ftp_item_0".equals(tag)) {
                        return new FileItemBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for view_ftp_item is invalid. Received: " + tag);
                }
                // This is the last case and has two variants; together with cases 2 to 30, it
                // makes up the 14 two-variant layouts.
                case 46: {
                    if ("layout/view_progress_dialog_0".equals(tag)) {
                    return new LottieMessageBinding(mapper, view);
                }
                    if ("layout-land/view_progress_dialog_0".equals(tag)) {
                    return new LottieMessageLinearBinding(mapper, view);
                }
                    throw new IllegalArgumentException("The tag for view_progress_dialog is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutIds has no entry for layoutId. Null tells the caller that this
        // mapper has no binding for the layout.
        return null;
    }

    /**
     * Accepts an array of root views for one layout. It returns null for a null or empty array and
     * for layouts not in layoutIds. For a handled layout, it throws if views[0] has no tag and
     * otherwise also returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
        // Checked first, so that reading views[0] below cannot raise NullPointerException or
        // ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is inspected; the other elements of the array are never
            // read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Returns null for every id, since this class keeps no table from ids to names.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    /**
     * Maps a tag string to its layout ID. A null tag and an unknown tag both give 0. Tags for the
     * plain and layout-land variants give the same ID: "layout/keypad_view_0" and
     * "layout-land/keypad_view_0" both return keypad_view's ID, and getDataBinder then tells the
     * two apart by the tag itself.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            // Returning here also means a null tag never touches LayoutTagLookup, so it does not
            // trigger that class's initialisation.
            return 0;
        }
        // The first access to LayoutTagLookup runs its static block, so the table is built on the
        // first non-null tag rather than when this mapper class loads.
        Integer tmpVal = LayoutTagLookup.tagToLayoutId.get(tag);
        // A missing tag gives a null Integer. Unboxing that would throw a NullPointerException, so
        // null is turned into 0 here.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * A holder class that Java initialises on first use of its field, which only getLayoutId
     * performs.
     */
    private static class LayoutTagLookup {

        /**
         * Sixty entries are put below, one per tag string, which matches the capacity given here.
         * There are 46 layouts: 14 of them have both a plain and a layout-land tag, which gives 46
         * plus 14, or 60, tags.
         */
        static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(60);

        static {
            // Each key must equal, character for character, a literal in the getDataBinder case
            // for the same layout. Otherwise a tag could resolve to a layout ID and then fail with
            // IllegalArgumentException when the binding is built.
            tagToLayoutId.put("layout/activity_request_popup_0", R.layout.activity_request_popup);
            tagToLayoutId.put("layout/fragment_about_0", R.layout.fragment_about);
            tagToLayoutId.put("layout-land/fragment_about_0", R.layout.fragment_about);
            tagToLayoutId.put("layout/fragment_ar_camera_0", R.layout.fragment_ar_camera);
            tagToLayoutId.put("layout/fragment_ar_camera_portrait_0", R.layout.fragment_ar_camera_portrait);
            tagToLayoutId.put("layout/fragment_assistant_0", R.layout.fragment_assistant);
            tagToLayoutId.put("layout/fragment_assistant_install_0", R.layout.fragment_assistant_install);
            tagToLayoutId.put("layout/fragment_camera_0", R.layout.fragment_camera);
            tagToLayoutId.put("layout/fragment_camera_landscape_0", R.layout.fragment_camera_landscape);
            tagToLayoutId.put("layout/fragment_camera_popup_0", R.layout.fragment_camera_popup);
            tagToLayoutId.put("layout-land/fragment_camera_popup_0", R.layout.fragment_camera_popup);
            tagToLayoutId.put("layout/fragment_camera_portrait_0", R.layout.fragment_camera_portrait);
            tagToLayoutId.put("layout/fragment_chatting_0", R.layout.fragment_chatting);
            tagToLayoutId.put("layout-land/fragment_chatting_0", R.layout.fragment_chatting);
            tagToLayoutId.put("layout-land/fragment_content_viewer_0", R.layout.fragment_content_viewer);
            tagToLayoutId.put("layout/fragment_content_viewer_0", R.layout.fragment_content_viewer);
            tagToLayoutId.put("layout-land/fragment_get_permissions_0", R.layout.fragment_get_permissions);
            tagToLayoutId.put("layout/fragment_get_permissions_0", R.layout.fragment_get_permissions);
            tagToLayoutId.put("layout/fragment_pin_0", R.layout.fragment_pin);
            tagToLayoutId.put("layout-land/fragment_pin_0", R.layout.fragment_pin);
            tagToLayoutId.put("layout/fragment_settings_0", R.layout.fragment_settings);
            tagToLayoutId.put("layout-land/fragment_settings_0", R.layout.fragment_settings);
            tagToLayoutId.put("layout-land/fragment_settings_server_0", R.layout.fragment_settings_server);
            tagToLayoutId.put("layout/fragment_settings_server_0", R.layout.fragment_settings_server);
            tagToLayoutId.put("layout-land/fragment_show_status_0", R.layout.fragment_show_status);
            tagToLayoutId.put("layout/fragment_show_status_0", R.layout.fragment_show_status);
            tagToLayoutId.put("layout/fragment_splash_0", R.layout.fragment_splash);
            tagToLayoutId.put("layout-land/fragment_splash_0", R.layout.fragment_splash);
            tagToLayoutId.put("layout/fragment_support_result_0", R.layout.fragment_support_result);
            tagToLayoutId.put("layout-land/fragment_support_result_0", R.layout.fragment_support_result);
            tagToLayoutId.put("layout/fragment_terms_of_agreement_0", R.layout.fragment_terms_of_agreement);
            tagToLayoutId.put("layout-land/fragment_terms_of_agreement_0", R.layout.fragment_terms_of_agreement);
            tagToLayoutId.put("layout/item_chatting_file_0", R.layout.item_chatting_file);
            tagToLayoutId.put("layout/item_chatting_file_download_0", R.layout.item_chatting_file_download);
            tagToLayoutId.put("layout/item_chatting_file_upload_0", R.layout.item_chatting_file_upload);
            tagToLayoutId.put("layout/item_chatting_preview_0", R.layout.item_chatting_preview);
            tagToLayoutId.put("layout/item_chatting_user_text_0", R.layout.item_chatting_user_text);
            tagToLayoutId.put("layout/item_chatting_viewer_link_0", R.layout.item_chatting_viewer_link);
            tagToLayoutId.put("layout/item_chatting_viewer_text_0", R.layout.item_chatting_viewer_text);
            tagToLayoutId.put("layout/item_permission_0", R.layout.item_permission);
            tagToLayoutId.put("layout/item_settings_boolean_0", R.layout.item_settings_boolean);
            tagToLayoutId.put("layout/keypad_view_0", R.layout.keypad_view);
            tagToLayoutId.put("layout-land/keypad_view_0", R.layout.keypad_view);
            tagToLayoutId.put("layout/layout_ftp_dialog_0", R.layout.layout_ftp_dialog);
            tagToLayoutId.put("layout/layout_loading_0", R.layout.layout_loading);
            tagToLayoutId.put("layout/layout_rx_dialog_0", R.layout.layout_rx_dialog);
            tagToLayoutId.put("layout/layout_test_mode_settings_0", R.layout.layout_test_mode_settings);
            tagToLayoutId.put("layout/layout_title_about_0", R.layout.layout_title_about);
            tagToLayoutId.put("layout/layout_title_content_viewer_0", R.layout.layout_title_content_viewer);
            tagToLayoutId.put("layout/layout_title_settings_0", R.layout.layout_title_settings);
            tagToLayoutId.put("layout/layout_title_settings_server_0", R.layout.layout_title_settings_server);
            tagToLayoutId.put("layout/layout_title_terms_0", R.layout.layout_title_terms);
            tagToLayoutId.put("layout/supporting_title_layout_0", R.layout.supporting_title_layout);
            tagToLayoutId.put("layout/title_layout_0", R.layout.title_layout);
            tagToLayoutId.put("layout/view_current_status_0", R.layout.view_current_status);
            tagToLayoutId.put("layout/view_direction_guide_0", R.layout.view_direction_guide);
            tagToLayoutId.put("layout/view_drawing_toolbox_0", R.layout.view_drawing_toolbox);
            tagToLayoutId.put("layout/view_ftp_item_0", R.layout.view_ftp_item);
            tagToLayoutId.put("layout/view_progress_dialog_0", R.layout.view_progress_dialog);
            // This is the last of the 60 entries; view_progress_dialog is one of the layouts with
            // two tags, both of which map to the same layout ID.
            tagToLayoutId.put("layout-land/view_progress_dialog_0", R.layout.view_progress_dialog);
        }
    }
}
