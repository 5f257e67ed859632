/*
 * Home screen built from a navigation drawer and a content frame, flContent, that holds one
 * fragment at a time, which is swapped with replace. Each drawer row is a plain layout whose click
 * picks a fragment class and a toolbar title. The options menu handles feedback, FAQ, share and
 * logout. Back first closes the drawer, then returns to the dashboard, and only on the dashboard
 * asks whether to close the app. Feedback text goes to the presenter, which answers through the
 * MainActivityView callbacks. getCurrentUserID reads the doctor id that login stored in shared
 * preferences.
 */
package com.zenvotec.sanjeevanidoctorapp.activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.javiersantos.appupdater.AppUpdater;
import com.zenvotec.sanjeevanidoctorapp.R;
import com.zenvotec.sanjeevanidoctorapp.comman.CommanUtil;
import com.zenvotec.sanjeevanidoctorapp.comman.Constants;
import com.zenvotec.sanjeevanidoctorapp.contracts.MainActivityContract;
import com.zenvotec.sanjeevanidoctorapp.fragments.AboutFragment;
import com.zenvotec.sanjeevanidoctorapp.fragments.AllPatientsFragment;
import com.zenvotec.sanjeevanidoctorapp.fragments.AppointmentsFragment;
import com.zenvotec.sanjeevanidoctorapp.fragments.ArticlesFragment;
import com.zenvotec.sanjeevanidoctorapp.fragments.DashboardFragment;
import com.zenvotec.sanjeevanidoctorapp.fragments.FAQFragment;
import com.zenvotec.sanjeevanidoctorapp.fragments.PaymentsFragment;
import com.zenvotec.sanjeevanidoctorapp.fragments.ProfileFragment;
import com.zenvotec.sanjeevanidoctorapp.fragments.VideoAppointmentFragment;
import com.zenvotec.sanjeevanidoctorapp.presenters.MainActivityPresenter;
import com.zenvotec.sanjeevanidoctorapp.views.MainActivityView;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener , View.OnClickListener, MainActivityView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.ll_dashboard)
    LinearLayout llDashboard;
    @BindView(R.id.ll_appointments)
    LinearLayout llAppointments;
    @BindView(R.id.ll_video_appointments)
    LinearLayout llVideoAppointments;
    @BindView(R.id.ll_all_patients)
    LinearLayout llAppPatients;
    @BindView(R.id.ll_payments)
    LinearLayout llPayments;
    @BindView(R.id.ll_articles)
    LinearLayout llArticles;
    @BindView(R.id.ll_profile)
    LinearLayout llProfile;
    @BindView(R.id.ll_about_us)
    LinearLayout llAboutUs;
    @BindView(R.id.flContent)
    FrameLayout frameLayout;
    @BindView(R.id.imgNavDashbord)
    ImageView imgNavDashbord;
    @BindView(R.id.tvNavDashbord)
    TextView tvNavDashbord;

    /**
     * Created in onCreate with both a context and this activity as its view; the feedback send
     * button and the view callbacks depend on it.
     */
    MainActivityPresenter activityPresenter;

    /**
     * These point at the views of the most recently inflated feedback dialog and are replaced each
     * time feedbackDialog runs; the empty-field error callbacks write into them.
     */
    EditText edtFeedBackSubject;
    EditText edtFeedBackMsg;
    AlertDialog feedbackDialog;


    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_main );
        ButterKnife.bind( this );
        setSupportActionBar( toolbar );
        // The presenter is built after binding, so it receives an activity whose views are already
        // assigned.
        activityPresenter = new MainActivityContract( this , MainActivity.this );
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close );
        drawer.addDrawerListener( toggle );
        toggle.syncState();
        // The NavigationView is looked up directly rather than bound; its item handler only closes
        // the drawer.
        NavigationView navigationView = (NavigationView) findViewById( R.id.nav_view );
        navigationView.setNavigationItemSelectedListener( this );

        DashboardFragment fragment = new DashboardFragment();
        // The dashboard is always the first content; replace swaps out whatever fragment the frame
        // holds.
        getSupportFragmentManager().beginTransaction().replace( R.id.flContent , fragment ).commit();
        toolbar.setTitle( "Dashboard" );

        DrawerLayout drawerLayout = (DrawerLayout) findViewById( R.id.drawer_layout );
        // A transparent scrim keeps the content behind an open drawer from being dimmed.
        drawerLayout.setScrimColor( getResources().getColor( android.R.color.transparent ) );
        drawerLayout.closeDrawer( GravityCompat.START );

        // AppUpdater shows an update prompt with these three button labels when it finds a newer
        // version.
        AppUpdater appUpdater = new AppUpdater( this );
        appUpdater.setButtonUpdate( "Update" );
        appUpdater.setButtonDismiss( "Later" );
        appUpdater.setButtonDoNotShowAgain( "Cancel" );
        appUpdater.start();

        // The drawer rows are ordinary layouts, not menu items, so each one sends its clicks to
        // onClick, which chooses by view id.
        llDashboard.setOnClickListener( this );
        llAppointments.setOnClickListener( this );
        llVideoAppointments.setOnClickListener( this );
        llArticles.setOnClickListener( this );
        llAppPatients.setOnClickListener( this );
        llAboutUs.setOnClickListener( this );
        llPayments.setOnClickListener( this );
        llProfile.setOnClickListener( this );
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById( R.id.drawer_layout );
        if ( drawer.isDrawerOpen( GravityCompat.START ) ) {
            drawer.closeDrawer( GravityCompat.START );
        } else if ( !(getSupportFragmentManager().findFragmentById( R.id.flContent ) instanceof DashboardFragment) ) {
            DashboardFragment fragment = new DashboardFragment();
            getSupportFragmentManager().beginTransaction().replace( R.id.flContent , fragment ).commit();
            toolbar.setTitle( "Dashboard" );
        } else {
            // Reached only when the drawer is closed and the dashboard is showing.
            showAlertDialog();
        }
    }

    void showAlertDialog() {
        new AlertDialog.Builder( this ).setTitle( "Alert" ).setMessage( "Are you sure. You want to close application." ).setPositiveButton(
                "Yes" , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog , int which) {
                        // Finishing this activity closes the home screen; declining only dismisses
                        // the dialog.
                        MainActivity.this.finish();
                    }
                } ).setNegativeButton( "No" , new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog , int which) {
                dialog.dismiss();
            }
        } ).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate( R.menu.main , menu );
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if ( id == R.id.action_feedback ) {
            feedbackDialog();
            return true;
        } else if ( id == R.id.action_faq ) {
            toolbar.setTitle( "FAQ" );
            Fragment fragment = new FAQFragment();
            getSupportFragmentManager().beginTransaction().replace( R.id.flContent , fragment ).commit();
            // The drawer is closed here too, in case it was open when the menu item was chosen.
            DrawerLayout drawerLayout = (DrawerLayout) findViewById( R.id.drawer_layout );
            drawerLayout.closeDrawer( GravityCompat.START );
            return true;
        } else if (id == R.id.action_share ) {
            // An implicit ACTION_SEND with type text/plain lets any app that accepts plain text
            // handle the share.
            Intent shareIntent = new Intent();
            shareIntent.setAction( Intent.ACTION_SEND );
            shareIntent.putExtra( Intent.EXTRA_TEXT , "Sample - Doctor App , https://play.google.com/store/apps/details?id=com.example.doctorapp" );
            shareIntent.putExtra( Intent.EXTRA_SUBJECT , "Sample - Doctor App " );
            shareIntent.setType( "text/plain" );
            startActivity( shareIntent );
            return true;
        } else if ( id == R.id.action_logout ) {
            SharedPreferences sharedPref = getSharedPreferences(
                    Constants.PREFRENCES_NAME , Context.MODE_PRIVATE );
            SharedPreferences.Editor editor = sharedPref.edit();
            // Only the doctor id is removed, so getCurrentUserID returns 0 afterwards; the other
            // profile values stay until the next login overwrites them.
            editor.remove( Constants.KEY_DOCTOR_ID_NAME);
            editor.commit();
            startActivity( new Intent(MainActivity.this,LoginActivity.class ) );
            // Finishing means Back from the login screen cannot return to this activity.
            finish();
            return true;
        }
        // Items not handled above go to the default handling.
        return super.onOptionsItemSelected( item );
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Drawer menu selections only close the drawer; returning true marks the item as handled.
        DrawerLayout drawer = (DrawerLayout) findViewById( R.id.drawer_layout );
        drawer.closeDrawer( GravityCompat.START );
        return true;
    }

    @TargetApi(21)
    @SuppressLint("ResourceAsColor")
    @Override
    public void onClick(View v) {
        DrawerLayout drawerLayout;
        Class fragmentClass;
        // Maps the row id to a fragment class and a title; for example, tapping ll_payments gives
        // PaymentsFragment with the title "Payments". The default case picks the dashboard class
        // but leaves the title unchanged.
        switch (v.getId()) {
            case R.id.ll_about_us :
                fragmentClass = AboutFragment.class;
                toolbar.setTitle( "About us" );
                break;
            case R.id.ll_all_patients :
                fragmentClass = AllPatientsFragment.class;
                toolbar.setTitle( "All Patients" );
                break;

            case R.id.ll_appointments :
                fragmentClass = AppointmentsFragment.class;
                toolbar.setTitle( "Appointments" );
                break;
            case R.id.ll_articles :
                fragmentClass = ArticlesFragment.class;
                toolbar.setTitle( "Articles" );
                break;
            case R.id.ll_dashboard :
                fragmentClass = DashboardFragment.class;
                toolbar.setTitle( "Dashboard" );
                break;
            case R.id.ll_payments :
                fragmentClass = PaymentsFragment.class;
                toolbar.setTitle( "Payments" );
                break;
            case R.id.ll_profile :
                fragmentClass = ProfileFragment.class;
                toolbar.setTitle( "Profile" );
                break;
            case R.id.ll_video_appointments :
                fragmentClass = VideoAppointmentFragment.class;
                toolbar.setTitle( " Video Appointments" );
                break;
            default:
                fragmentClass = DashboardFragment.class;
        }
        Fragment fragment = null;
        try {
            // newInstance needs a public no-argument constructor on the fragment class; if it
            // throws, the stack trace is printed and fragment stays null.
            fragment = (Fragment) fragmentClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        getSupportFragmentManager().beginTransaction().replace( R.id.flContent , fragment ).commit();
        drawerLayout = (DrawerLayout) findViewById( R.id.drawer_layout );
        drawerLayout.closeDrawer( GravityCompat.START );
    }

    private void feedbackDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder( this );
        // The layout is inflated with no parent, because the dialog takes ownership of the view
        // through setView.
        View viewInflated = getLayoutInflater().inflate( R.layout.feeback_dialog ,null);
        builder.setView( viewInflated );
        feedbackDialog = builder.create();
        // Because the dialog is not cancelable, tapping outside it or pressing Back does not close
        // it; only Cancel or a successful send does.
        feedbackDialog.setCancelable( false );

        // Set up the input
        edtFeedBackSubject = (EditText) viewInflated.findViewById( R.id.edt_subject_feedback );
        edtFeedBackMsg = (EditText) viewInflated.findViewById( R.id.edt_message_feedback );
        Button cancel = (Button) viewInflated.findViewById( R.id.btn_cancel_dialog );
        cancel.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedbackDialog.dismiss();
            }
        } );

        Button send = (Button) viewInflated.findViewById( R.id.btn_send_feedback );
        send.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String subject = edtFeedBackSubject.getText().toString().trim();
                String message = edtFeedBackMsg.getText().toString().trim();
                // The dialog stays open while the presenter works; only the success callback
                // dismisses it, so after an error the user can edit and send again.
                activityPresenter.feedbackSendingProcess( subject, message );
            }
        } );
        feedbackDialog.show();
    }

    @Override
    public void feedbackSendSuccesMessage() {
        Toast.makeText( this , "Feedback sent Successful." , Toast.LENGTH_LONG ).show();
        // The null check covers a success callback that arrives before any feedback dialog has
        // been created.
        if(feedbackDialog != null)
            feedbackDialog.dismiss();
    }

    @Override
    public void feedbackSendErrorMessage() {
        Toast.makeText( this , "Something went wrong." , Toast.LENGTH_LONG ).show();
    }

    @Override
    public void subjectEmptyErrorMessage() {
        // This assumes the feedback dialog was opened, because the field is only assigned in
        // feedbackDialog.
        edtFeedBackSubject.setError( "Enter the subject." );
    }

    @Override
    public void messageEmptyErrorMessage() {
        edtFeedBackMsg.setError( "Enter the feedback message." );
    }

    @Override
    public ProgressDialog getProgressDialog() {
        // Each call builds a new dialog.
        return CommanUtil.biuldProgressDialog(MainActivity.this);
    }

    @Override
    public void internetConnectionError() {

    }

    @Override
    public int getCurrentUserID() {
        SharedPreferences sharedPref = getSharedPreferences(
                Constants.PREFRENCES_NAME , Context.MODE_PRIVATE );
        // Returns 0 when no id is stored, for example before the first login or after logout.
        return sharedPref.getInt( Constants.KEY_DOCTOR_ID_NAME , 0);
    }
}
