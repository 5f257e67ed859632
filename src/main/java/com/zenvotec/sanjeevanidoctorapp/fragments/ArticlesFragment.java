/*
 * Shows the doctor's articles in a staggered grid, supports searching them, and lets the doctor
 * post a new article with a title, description and image. onCreateView binds the views and asks
 * the presenter for the list; the view callbacks below switch between the grid and an empty-state
 * layout. The add dialog collects the text. The image path (choose a source, check the runtime
 * permission, launch the camera or picker, handle onActivityResult) fills the shared articleBody
 * with a Base64 image and updates the label in the open dialog. A dialog must be open before an
 * image is picked, because the image handlers write to its label.
 */
package com.zenvotec.sanjeevanidoctorapp.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.etsy.android.grid.StaggeredGridView;
import com.zenvotec.sanjeevanidoctorapp.R;
import com.zenvotec.sanjeevanidoctorapp.adapters.ArticlesAdapter;
import com.zenvotec.sanjeevanidoctorapp.comman.Constants;
import com.zenvotec.sanjeevanidoctorapp.comman.PermissionUtil;
import com.zenvotec.sanjeevanidoctorapp.contracts.ArticlesFragmentContract;
import com.zenvotec.sanjeevanidoctorapp.pojo.ArticlesData;
import com.zenvotec.sanjeevanidoctorapp.pojo.PostArticleBody;
import com.zenvotec.sanjeevanidoctorapp.presenters.ArticlesFragmentPresenter;
import com.zenvotec.sanjeevanidoctorapp.views.ArticlesFragmentView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ArticlesFragment extends Fragment implements ArticlesFragmentView, View.OnClickListener {

    @BindView(R.id.gv_articles)
    StaggeredGridView gridView;
    @BindView(R.id.edt_search_article)
    EditText edtSerchArticle;
    @BindView(R.id.btn_search_article)
    Button btnSearchArticle;
    @BindView(R.id.fab_add_article)
    FloatingActionButton actionButton;
    @BindView(R.id.ll_emty_state_article)
    LinearLayout llEmptyState;

    /**
     * Points at the image-name label of the most recently opened add-article dialog; it stays null
     * until addArticleDialog runs, and both image result handlers write to it.
     */
    TextView tvImagName;
    private ArticlesFragmentPresenter presenter;
    private ArticlesAdapter mAdapter;
    /**
     * Kept as a field so postArticleSuccess can dismiss the dialog once the post succeeds.
     */
    AlertDialog articledialog;
    private PermissionUtil permissionUtil;
    private String userChoosenTask;
    /**
     * Request codes that onActivityResult uses to tell a camera result (0) from a gallery result
     * (1), so the two must stay distinct.
     */
    private int REQUEST_CAMERA = 0;
    private int SELECT_FILE = 1;
    /**
     * One body lasts for the fragment's whole lifetime: an image picked in one dialog stays set in
     * later dialogs until it is replaced, and every post sends this same instance with fresh text
     * fields.
     */
    PostArticleBody articleBody = new PostArticleBody();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_articles, container, false);
        // Binding must come before the listener calls below, because the @BindView fields are null
        // until then.
        ButterKnife.bind(this, view);
        permissionUtil = new PermissionUtil(getActivity());
        // The presenter is built with this fragment as its view, which is the route by which
        // request results reach the callback methods below.
        presenter = new ArticlesFragmentContract(this, getActivity());
        // Loads the article list straight away, so the grid or the empty state appears without any
        // user action.
        presenter.getArtcleRequest();

        actionButton.setOnClickListener(this);
        btnSearchArticle.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab_add_article:
                addArticleDialog();
                break;
            case R.id.btn_search_article:
                // The query is trimmed, so leading or trailing spaces in the search box do not
                // change it.
                presenter.serchArticle(edtSerchArticle.getText().toString().trim());
                break;
        }
    }

    private void addArticleDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        View popupInputDialogView = getLayoutInflater().inflate(R.layout.add_article_dialog, null);
        alertDialog.setView(popupInputDialogView);
        // The dialog instance is created here and stored before the listeners are set, so
        // postArticleSuccess later dismisses this same dialog.
        articledialog = alertDialog.create();

        Button btnPostArticle = (Button) popupInputDialogView.findViewById(R.id.btn_Post_article);
        // Overwrites the field with this dialog's label, so a later image result updates the
        // dialog that is currently on screen.
        tvImagName = (TextView) popupInputDialogView.findViewById(R.id.tv_artcle_image_name);
        final EditText tvTitle = (EditText) popupInputDialogView.findViewById(R.id.edt_article_tital);
        final EditText tvDescription = (EditText) popupInputDialogView.findViewById(R.id.edt_article_discription);
        ImageView imgAddArticle = (ImageView) popupInputDialogView.findViewById(R.id.img_add_article_image);

        btnPostArticle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in the order title, description, image, and the first failure ends
                // the chain; with both text fields empty, only the title gets an error.
                if (TextUtils.isEmpty(tvTitle.getText().toString().trim())) {
                    tvTitle.setError("Enter article title.");
                    tvTitle.requestFocus();
                } else if (TextUtils.isEmpty(tvDescription.getText().toString().trim())) {
                    tvDescription.setError("Enter article discription.");
                    tvDescription.requestFocus();
                } else if (!TextUtils.isEmpty(articleBody.getGetImage())) {

                    // getCurrentUserID falls back to 0, so a missing doctor id in preferences is
                    // sent as 0.
                    articleBody.setGetDoctorId(getCurrentUserID());
                    articleBody.setGetTitle(tvTitle.getText().toString().trim());
                    // The dialog has no subtitle input, so the subtitle is always sent empty.
                    articleBody.setGetSubTitle("");
                    articleBody.setGetDescription(tvDescription.getText().toString().trim());
                    articleBody.setGetArticleDate(getCorrentDate());
                    // The dialog stays open while the post is made and closes only in
                    // postArticleSuccess, so after a failure the user can retry with the same
                    // inputs.
                    presenter.postArticle(articleBody);
                } else {
                    Toast.makeText(getActivity(), "Select Image for article.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        imgAddArticle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectImage();
            }
        });
        articledialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void requestSuccess(List<ArticlesData> articlesList) {
        // An empty list hides the grid and shows the empty-state layout; otherwise a fresh adapter
        // replaces any earlier one instead of updating it.
        if (articlesList.isEmpty()) {
            llEmptyState.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        } else {
            llEmptyState.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
            mAdapter = new ArticlesAdapter(getContext(), articlesList);
            gridView.setAdapter(mAdapter);
        }

    }

    @Override
    public void requestFailure() {
        // A failed request is shown the same way as an empty result.
        llEmptyState.setVisibility(View.VISIBLE);
        gridView.setVisibility(View.GONE);
    }

    @Override
    public void internetConnectionError() {
        Toast.makeText(getActivity(), "No internet connection!", Toast.LENGTH_LONG).show();
    }

    @Override
    public void postArticleSuccess() {
        articledialog.dismiss();
        Toast.makeText(getActivity(), "Your Article Posted Successfully.", Toast.LENGTH_LONG).show();
        // Reloads the full list so the new article appears; this also replaces any search results
        // on screen.
        presenter.getArtcleRequest();
    }

    @Override
    public void postArticleFailure() {
        Toast.makeText(getActivity(), "Try Again.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void requestSearchSuccess(List<ArticlesData> articlesList) {
        // Applies the same display rules as requestSuccess to the search results.
        if (articlesList.isEmpty()) {
            llEmptyState.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        } else {
            llEmptyState.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
            mAdapter = new ArticlesAdapter(getContext(), articlesList);
            gridView.setAdapter(mAdapter);
        }
    }

    private int getCurrentUserID() {
        SharedPreferences preferences = getActivity().getSharedPreferences(Constants.PREFRENCES_NAME, getActivity().MODE_PRIVATE);
        // Returns 0 when no doctor id has been stored.
        return preferences.getInt(Constants.KEY_DOCTOR_ID_NAME, 0);
    }

    private String getCorrentDate() {
        Date c = Calendar.getInstance().getTime();
        System.out.println("Current time => " + c);

        // Uses the device's default locale and time zone, and gives a zero-padded two-digit month
        // and day followed by a four-digit year, joined by hyphens.
        SimpleDateFormat df = new SimpleDateFormat("MM-dd-yyyy");
        String formattedDate = df.format(c);

        return formattedDate;
    }

    //------------------------------- Image ---------------------------
    private void selectImage() {
        final CharSequence[] items = {"Take Photo", "Choose from Library",
                "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Items are matched by their label text, so changing a label in items means
                // changing the matching equals checks here too.
                if (items[item].equals("Take Photo")) {
                    userChoosenTask = "Take Photo";
                    // From API 23 on, camera and storage permissions are granted at run time, so
                    // the permission checks run first; on older versions they are granted at
                    // install and the intent launches directly.
                    if (Build.VERSION.SDK_INT >= 23) {
                        openCamera();
                    } else {
                        cameraIntent();
                    }
                } else if (items[item].equals("Choose from Library")) {
                    userChoosenTask = "Choose from Library";
                    if (Build.VERSION.SDK_INT >= 23) {
                        openGallary();
                    } else {
                        galleryIntent();
                    }
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    public void openCamera() {

        if (permissionUtil.checkPermission(Constants.TXT_CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // When a rationale is due, only the explanation is shown and the camera is not
            // launched in this call.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.CAMERA)) {
                permissionUtil.showPermissionExplanation(Constants.TXT_CAMERA, getActivity());
            } else {
                // shouldShowRequestPermissionRationale returns false both before the first request
                // and after a denial with don't-ask-again. The "camera" flag, recorded right after
                // the first request, tells these two cases apart, so later calls send the user to
                // the app settings page instead of asking again.
                if (!permissionUtil.checkPermissionPreference("camera")) {
                    permissionUtil.requestPermission(Constants.TXT_CAMERA, getActivity());
                    permissionUtil.updatePermissionPreference("camera");
                } else {
                    Toast.makeText(getActivity(),
                            "Please allow camera permission in your app settings",
                            Toast.LENGTH_LONG).show();
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
            }
        } else {
            // The permission is already granted, so the camera launches at once.
            cameraIntent();
        }
    }

    public void openGallary() {

        // Follows the same three-way flow as openCamera, but for read storage and with its own
        // "read_storage" flag.
        if (permissionUtil.checkPermission(Constants.TXT_READ_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
                permissionUtil.showPermissionExplanation(Constants.TXT_READ_STORAGE, getActivity());
            } else {
                if (!permissionUtil.checkPermissionPreference("read_storage")) {
                    permissionUtil.requestPermission(Constants.TXT_READ_STORAGE, getActivity());
                    permissionUtil.updatePermissionPreference("read_storage");
                } else {
                    Toast.makeText(getActivity(),
                            "Please allow read storage permission in your app settings",
                            Toast.LENGTH_LONG).show();
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
            }
        } else {
            galleryIntent();
        }
    }

    private void galleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The chooser offers every app that can return image content, and the result comes back
        // under SELECT_FILE.
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
    }

    private void cameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // No output URI is given, so the camera app returns only a small thumbnail bitmap in the
        // "data" extra, which onCaptureImageResult reads.
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, which leaves any earlier image in articleBody
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_FILE)
                onSelectFromGalleryResult(data);
            else if (requestCode == REQUEST_CAMERA)
                onCaptureImageResult(data);
        }
    }

    private void onCaptureImageResult(Intent data) {
        Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The JPEG at quality 90 is only what gets written to the file below; the image sent with
        // the article is encoded separately as PNG.
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, bytes);

        // The file name is the current time in milliseconds, so successive captures get distinct
        // files in the root of external storage.
        File destination = new File(Environment.getExternalStorageDirectory(),
                System.currentTimeMillis() + ".jpg");

        FileOutputStream fo;
        try {
            destination.createNewFile();
            fo = new FileOutputStream(destination);
            fo.write(bytes.toByteArray());
            fo.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        articleBody.setGetImage(getBase64ImageString(thumbnail));
        // The label always shows the fixed text image.jpg, whatever the source or format.
        tvImagName.setText("image" + ".jpg");

    }

    @SuppressWarnings("deprecation")
    private void onSelectFromGalleryResult(Intent data) {
        Bitmap bm = null;
        // With null data, bm stays null, so the image becomes an empty string and the post check
        // rejects it.
        if (data != null) {
            try {
                bm = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), data.getData());
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bm.compress(Bitmap.CompressFormat.JPEG, 90, baos);


            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        articleBody.setGetImage(getBase64ImageString(bm));
        tvImagName.setText("image" + ".jpg");
    }

    /**
     * Returns the bitmap's PNG bytes encoded as Base64, or an empty string for a null bitmap.
     */
    public String getBase64ImageString(Bitmap bitmap) {
        String image = "";
        if (bitmap != null) {
            String encodedImage;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);

            byte[] byteArray = byteArrayOutputStream.toByteArray();

            // NO_WRAP keeps the whole encoding on one line, with no line breaks inserted.
            encodedImage = Base64.encodeToString(byteArray, Base64.NO_WRAP);
            return encodedImage;
        } else {
            return image;
        }
    }
}
