/*
 * Drives the app from tests through a stack of Robolectric activity controllers whose head is the
 * top activity. Every action ends in settle(), which idles the main looper in 50 ms steps and lets
 * follow() launch started activities, queue image requests, record outside intents and pop
 * finished activities with their results. settle() returns once the screen text and layout stay
 * the same for four rounds while the stub server is quiet. Finders and screen() read root(), the
 * topmost window of the top activity, and toast() reports only what the last settle() saw.
 */
package com.zenvotec.sanjeevanidoctorapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.zenvotec.sanjeevanidoctorapp.fcm.AppFirebaseInstanceIdService;
import com.zenvotec.sanjeevanidoctorapp.fcm.AppFirebaseMessagingService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;

import stubserver.StubServer;

/**
 * Plays the phone around the app under Robolectric: it starts the launcher activity, follows the
 * activities the app starts and finishes, delivers what a user or the phone would (text, clicks,
 * picks, the back key, menu items, picked images, pushed messages) and reads the top window.
 */
public class Phone {
    /**
     * StubServer.shared() hands the same server to every Phone. The constructor resets it, and
     * settle() asks it whether it has been quiet.
     */
    public final StubServer stub;
    /**
     * The head is the top activity. launch() pushes onto it, and follow() removes finished
     * activities but never the last one, so top() always has an activity after construction.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Remembers which request started each activity that follow() launched, so its result can go
     * back to the activity below when it finishes.
     */
    private final Map<Activity, ShadowActivity.IntentForResult> startedBy = new java.util.HashMap<>();
    /**
     * Camera, chooser and get-content requests that wait for image(). follow() pushes to the front
     * and image() polls from the front, so the newest request is answered first.
     */
    private final Deque<ShadowActivity.IntentForResult> pendingPicks = new ArrayDeque<>();
    /** Intents the app sent outside itself (share, browser, settings). */
    public final java.util.List<Intent> outside = new java.util.ArrayList<>();
    /**
     * A one-pixel target that settle() draws into each round only to make draw passes happen; its
     * pixels are never read.
     */
    private final Bitmap frame = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    private CharSequence lastToast;
    /**
     * The Toast object already reported. It is compared by identity, so the same toast does not
     * count as new in a later settle().
     */
    private android.widget.Toast lastToastShown;
    /**
     * Reset at the start of each settle(). It is set either by a new toast or by the snackbar of
     * an activity that finished in that step.
     */
    private String newToast;

    public Phone() throws Exception {
        // Turns off CloseGuard's reports about resources collected without being closed.
        dalvik.system.CloseGuard.setEnabled(false);
        stub = StubServer.shared();
        stub.reset();
        Application app = RuntimeEnvironment.getApplication();
        // Firebase's instance-id service runs once, as on a phone's first start.
        Robolectric.buildService(AppFirebaseInstanceIdService.class, new Intent("com.google.firebase.INSTANCE_ID_EVENT"))
                .create().startCommand(0, 1);
        // getLaunchIntentForPackage returns null when there is no launcher activity, and launch()
        // then fails on it.
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle();
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) throws ClassNotFoundException {
        // Loads the class named in the intent's component. An implicit intent has no component and
        // fails here, which is why follow() passes only intents that have one.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // Pauses and stops the current top before the new activity is set up, the order Android
        // uses when one activity covers another.
        if (!stack.isEmpty()) stack.peek().pause().stop();
        stack.push(Robolectric.buildActivity(cls, intent).setup());
    }

    public Activity top() {
        return stack.peek().get();
    }

    /** The root view of the top window: a dialog over the activity, or the activity itself. */
    public View root() {
        for (View v : windows()) {
            // Popup windows are skipped, so finds target the dialog or activity under a shown
            // popup menu; screen() lists popups separately.
            if (!v.getClass().getSimpleName().equals("PopupDecorView")) return v;
        }
        return top().getWindow().getDecorView();
    }

    /** The shown windows of the top activity, topmost first. */
    private java.util.List<View> windows() {
        java.util.List<View> out = new java.util.ArrayList<>();
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        // Walks the names from the end, putting the last-registered window first.
        String[] names = wm.getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View v = wm.getRootView(names[i]);
            if (v != null && v.isShown() && belongsToTop(v)) out.add(v);
        }
        return out;
    }

    private boolean belongsToTop(View v) {
        Context c = v.getContext();
        // Unwraps wrapper contexts until an Activity appears, so a dialog built on a themed
        // wrapper of the activity counts as that activity's. A chain with no Activity, such as the
        // application's, counts as the top's.
        while (c instanceof android.content.ContextWrapper) {
            if (c instanceof Activity) return c == top();
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return true;
    }

    // ---------------------------------------------------------------- finding views

    public View find(String target) {
        View root = root();
        // Tries the target first as an id name in the app's package. getIdentifier returns 0 when
        // no such id exists, and then only the text search runs.
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(target, "id", "com.zenvotec.sanjeevanidoctorapp");
        View v = id != 0 ? findShown(root, id) : null;
        // Also reached when the id exists but no shown view carries it; the same string is then
        // tried as visible text or content description.
        if (v == null) v = findText(root, target);
        if (v == null) throw new AssertionError("No view '" + target + "' on screen:\n" + screen());
        return v;
    }

    private static View findShown(View v, int id) {
        // A view that is not shown cuts off its whole subtree. The search is depth first and
        // returns the first match in child order.
        if (!v.isShown()) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findShown(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View findText(View v, String text) {
        if (!v.isShown()) return null;
        // Needs a whole, case-sensitive match on the text or the content description. Buttons and
        // edit fields match too, since they are TextViews.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v.getContentDescription() != null && text.contentEquals(v.getContentDescription())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public String text(String id) {
        return ((TextView) find(id)).getText().toString();
    }

    public boolean shows(String text) {
        return findText(root(), text) != null;
    }

    // ---------------------------------------------------------------- what a user does

    public Phone type(String id, String text) throws Exception {
        EditText field = (EditText) find(id);
        // Replaces the whole text at once, so text watchers see one change rather than a keystroke
        // at a time.
        field.setText(text);
        field.setError(null); // as a phone's keyboard clears it on the first key
        return settle();
    }

    public Phone click(String target) throws Exception {
        // The loop below climbs to the nearest clickable ancestor. It stops at a direct child of
        // an AdapterView, because a click on that row goes through the list.
        View v = find(target);
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        // A row in a list or spinner that is not clickable becomes an item click at its position,
        // so onItemClick listeners fire as they would on a real tap.
        if (!v.isClickable() && v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else {
            v.performClick();
        }
        return settle();
    }

    /** Answers the last permission prompt with "Allow". */
    public Phone allow() throws Exception {
        // Throws NullPointerException if the top activity has made no permission request.
        ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // requested permission is reported as granted.
        int[] results = new int[request.requestedPermissions.length];
        top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return settle();
    }

    public Phone pick(String id, int position) throws Exception {
        AdapterView<?> spinner = (AdapterView<?>) find(id);
        spinner.setSelection(position);
        return settle();
    }

    public Phone date(int year, int month, int day) throws Exception {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Takes a 1-based month and passes month - 1, since DatePickerDialog counts months from 0:
        // month 3 becomes 2.
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return settle();
    }

    public Phone time(int hour, int minute) throws Exception {
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return settle();
    }

    public Phone back() throws Exception {
        // Calls onBackPressed directly. If that finishes the activity, follow() in settle() pops
        // it and resumes the one below.
        top().onBackPressed();
        return settle();
    }

    /** Chooses an item of the showing popup menu, or else of the activity's options menu. */
    public Phone menu(String id) throws Exception {
        // Popup menus are searched first, from the topmost window down; only MenuItem entries can
        // match, which skips ordinary lists in the activity's own window.
        int itemId = RuntimeEnvironment.getApplication().getResources().getIdentifier(id, "id", "com.zenvotec.sanjeevanidoctorapp");
        for (View window : windows()) {
            AdapterView<?> list = popupList(window);
            for (int i = 0; list != null && i < list.getCount(); i++) {
                Object item = list.getItemAtPosition(i);
                if (item instanceof MenuItem && ((MenuItem) item).getItemId() == itemId) {
                    // getChildAt counts only the laid-out rows from the first visible one: item 5,
                    // with row 3 at the top, is child 2.
                    list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, list.getItemIdAtPosition(i));
                    return settle();
                }
            }
        }
        // No popup held the item, so the click goes to the options menu through Robolectric's
        // shadow.
        shadowOf(top()).clickMenuItem(itemId);
        return settle();
    }

    private static AdapterView<?> popupList(View v) {
        // Returns the first AdapterView depth first, whether it is shown or not.
        if (v instanceof AdapterView) return (AdapterView<?>) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                AdapterView<?> found = popupList(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Answers the pending camera or gallery request with the image in the file, as the phone's app would. */
    public Phone image(String file) throws Exception {
        // Takes the newest pending request; without one the test fails at once.
        ShadowActivity.IntentForResult pick = pendingPicks.poll();
        if (pick == null) throw new AssertionError("No camera or gallery request is pending");
        Intent data = new Intent();
        Uri uri = Uri.fromFile(new java.io.File(file));
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(pick.intent.getAction())) {
            // A camera capture gets the decoded bitmap in the "data" extra, as a thumbnail result
            // does. A gallery or chooser pick gets the file's Uri instead.
            data.putExtra("data", Gallery.getBitmap(top().getContentResolver(), uri));
        } else {
            data.setData(uri);
        }
        // Delivers RESULT_OK with the request's own intent to the top activity's onActivityResult.
        shadowOf(top()).receiveResult(pick.intent, Activity.RESULT_OK, data);
        return settle();
    }

    /** The phone's gallery: hands the app the pixels of the picked file (registered in robolectric.properties). */
    @Implements(MediaStore.Images.Media.class)
    public static class Gallery {
        /**
         * Runs in place of MediaStore.Images.Media.getBitmap when the app calls it, and image()
         * calls it directly, so both read real pixels from the file.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // try-with-resources closes the stream, and decodeByteArray returns null for bytes
            // that are not an image.
            try (java.io.InputStream in = resolver.openInputStream(uri)) {
                byte[] bytes = in.readAllBytes();
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
        }
    }

    /** Delivers a pushed message to the app's messaging service, as the phone's push service would. */
    public Phone push(Map<String, String> data, String title, String body) throws Exception {
        // Builds and creates a new service instance for every push, then calls onMessageReceived
        // on it directly.
        AppFirebaseMessagingService service = Robolectric.buildService(AppFirebaseMessagingService.class).create().get();
        // With both title and body null, the message has no notification part, like a data-only
        // push. Otherwise both are set, and either may be null.
        service.onMessageReceived(new RemoteMessage("stub", data, title == null && body == null ? null : new RemoteMessage.Notification(title, body)));
        return settle();
    }

    public Notification lastNotification() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns the first notification in the shadow's list, or null when none was posted.
        return shadowOf(nm).getAllNotifications().isEmpty() ? null : shadowOf(nm).getAllNotifications().get(0);
    }

    public <F extends Fragment> F fragment(Class<F> cls) {
        // Throws ClassCastException when the top activity is not an AppCompatActivity. Only
        // fragments of its own manager are searched, not child fragments, and null means no match.
        for (Fragment f : ((AppCompatActivity) top()).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        return null;
    }

    /** Logs in from the login screen. */
    public Phone login(String phone, String password) throws Exception {
        type("edtMobileNumberLogin", phone);
        type("edtPasswordLogin", password);
        return click("btnLoginUserLogin");
    }

    // ---------------------------------------------------------------- the phone's side

    /** Runs the main looper, follows started and finished activities, and waits until the screen stays still. */
    public Phone settle() throws Exception {
        String last = null;
        int still = 0;
        newToast = null;
        // Stops after four unchanged rounds or after 200 rounds. At best this takes five rounds,
        // since the first has nothing to compare to, which is 250 ms of looper time. At worst it
        // takes 10 s of looper time and still returns without error.
        for (int i = 0; i < 200 && still < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            // Draw a frame, as the screen would: views that scroll or slide (the drawer) move on draws.
            top().getWindow().getDecorView().draw(new Canvas(frame));
            // Runs before the snapshot, so a newly started or finished activity is part of what is
            // compared.
            follow();
            String now = screen() + layout(top().getWindow().getDecorView());
            // A round counts only if nothing changed and the stub reports 250 ms of quiet; any
            // change resets the count to zero.
            still = now.equals(last) && stub.quietFor(250) ? still + 1 : 0;
            last = now;
            Thread.sleep(40);
        }
        // Checked only after the loop, so of several toasts in one step only the latest is seen. A
        // new toast also replaces any snackbar text that follow() set.
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToastShown) {
            lastToastShown = toast;
            lastToast = ShadowToast.getTextOfLatestToast();
            newToast = lastToast.toString();
        }
        return this;
    }

    /** Keeps settling until the condition holds, for work that shows nothing on the screen. */
    public Phone await(java.util.function.BooleanSupplier condition) throws Exception {
        // The condition is checked before each settle(), so one already true costs no settle; the
        // method gives up after 100 settles.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) settle();
        if (!condition.getAsBoolean()) throw new AssertionError("Timed out waiting:\n" + screen());
        return this;
    }

    /** Where the views stand, so that a sliding drawer or a scroll counts as a change. */
    private static String layout(View v) {
        // Records each view's left plus its horizontal translation, and its top, as in "0.0,0;"
        // for a view at the origin. A vertical translation alone does not change the string.
        StringBuilder out = new StringBuilder().append(v.getLeft() + v.getTranslationX()).append(',').append(v.getTop()).append(';');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(layout(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    /** The toast shown during the last step, or the snackbar of an activity that finished in it. */
    public String toast() {
        return newToast;
    }

    /** The toast shown last. */
    public String lastToast() {
        return lastToast == null ? null : lastToast.toString();
    }

    private void follow() throws Exception {
        ShadowActivity.IntentForResult started;
        // Robolectric records plain startActivity calls here too, with request code -1. The shadow
        // of the current top is read again after each launch.
        while ((started = shadowOf(top()).getNextStartedActivityForResult()) != null) {
            Intent intent = started.intent;
            // An explicit component means an activity of the app: it is launched, and the request
            // is kept so its result can be delivered later.
            if (intent.getComponent() != null) {
                launch(intent);
                startedBy.put(top(), started);
            } else if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction()) || Intent.ACTION_CHOOSER.equals(intent.getAction())
                    || Intent.ACTION_GET_CONTENT.equals(intent.getAction())) {
                pendingPicks.push(started);
                System.out.println("[phone] waiting for an image: " + intent.getAction());
            } else {
                // Anything else, such as a share or browser intent, is only recorded in outside.
                outside.add(intent);
                System.out.println("[phone] opened outside the app: " + intent.getAction() + " " + intent.getDataString());
            }
        }
        // Iterates over a copy, head first, so removing entries does no harm. If the top and the
        // activity below both finish, the top goes first; the one below is then restarted and
        // resumed, and removed in turn.
        for (ActivityController<? extends Activity> done : new java.util.ArrayList<>(stack)) {
            Activity finished = done.get();
            // The last activity stays even when finishing, so top() keeps working.
            if (stack.size() == 1 || !finished.isFinishing()) continue;
            boolean wasTop = finished == top();
            stack.remove(done);
            // A snackbar shown as the activity finished lives in its decor view, so its text is
            // read now and becomes this step's toast().
            View snackbar = findSnackbar(finished.getWindow().getDecorView());
            if (snackbar != null) newToast = ((TextView) snackbar.findViewById(android.support.design.R.id.snackbar_text)).getText().toString();
            // Only the top is still resumed; the others were paused and stopped when launch()
            // covered them.
            if (wasTop) done.pause().stop();
            done.destroy();
            ShadowActivity.IntentForResult request = startedBy.remove(finished);
            if (!wasTop) continue;
            // Restart, then the result, then resume: the order in which Android delivers
            // onActivityResult before onResume. Plain starts have request code -1 and get no
            // result.
            stack.peek().restart();
            if (request != null && request.requestCode >= 0) {
                shadowOf(top()).receiveResult(request.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
            }
            stack.peek().resume();
        }
    }

    private static View findSnackbar(View v) {
        if (v instanceof android.support.design.widget.Snackbar.SnackbarLayout) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findSnackbar(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view tree of the top window: class, id and text of each visible view. */
    public String screen() {
        // The text is a header line with the top activity's class and title, then the top window's
        // tree, then any popups. settle() compares this text to detect change, and failed finds
        // print it.
        StringBuilder out = new StringBuilder("[" + top().getClass().getSimpleName() + "] " + top().getTitle() + "\n");
        View root = root();
        dump(root, 0, out);
        for (View popup : windows()) {
            if (popup.getClass().getSimpleName().equals("PopupDecorView")) dump(popup, 0, out);
        }
        return out.toString();
    }

    private static void dump(View v, int depth, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        // Only positive ids are looked up. An id that no resource names throws, and the view is
        // then listed without one.
        if (v.getId() > 0) {
            try {
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException ignored) {
                // A view id that no resource names.
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // An empty edit field is listed by its hint in parentheses instead of empty quotes.
        if (v instanceof EditText && ((EditText) v).getText().length() == 0 && ((EditText) v).getHint() != null) {
            text = " (" + ((EditText) v).getHint() + ")";
        }
        if (v instanceof TextView && ((TextView) v).getError() != null) text += " [error] " + ((TextView) v).getError();
        // A view with no id and no text is printed only if it is a group, which keeps the nesting
        // visible. Each level is indented two spaces, as in "  EditText #name (hint)".
        if (!id.isEmpty() || !text.isEmpty() || v instanceof ViewGroup) {
            for (int i = 0; i < depth; i++) out.append("  ");
            out.append(v.getClass().getSimpleName()).append(id).append(text).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), depth + 1, out);
        }
    }

    public void screenshot(String file) throws IOException {
        View root = root();
        // Returns without writing a file when the root has not been laid out.
        if (root.getWidth() == 0) return;
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
