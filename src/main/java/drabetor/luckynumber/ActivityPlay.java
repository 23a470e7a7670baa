/*
 * Runs a roulette-style spin: a button press turns the wheel image to a random angle with a
 * slowing animation, and when it stops the resting angle is mapped to a pocket number. The number
 * is shown in the text view and in a dialog. A looping background track and a banner ad start with
 * the screen. The fields degree and degree_old carry the wheel's position from one spin to the
 * next. Leaving the screen releases the music and finishes the activity.
 */
package drabetor.luckynumber;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class ActivityPlay extends AppCompatActivity {
    /**
     * Half the width of one pocket. Each number owns the band FACTOR*(2k-1) to FACTOR*(2k+1), 9.72
     * degrees wide, and the 36 numbered bands run from 4.86 to 354.78.
     */
    private static final Float FACTOR = 4.86F;

    Button button;
    TextView textView;
    ImageView ic_wheel;

    Random r;

    /**
     * degree is the absolute end angle of the last spin and degree_old is where the next one
     * starts; both start at 0, so the first spin begins with the wheel upright.
     */
    int degree = 0, degree_old = 0;
    /**
     * Created in onCreate and released in onPause.
     */
    MediaPlayer bkmusic = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);

        AdView adView = (AdView) findViewById(R.id.adview);
        // Registers the emulator as a test device, so test ads are served when running there.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();

        adView.loadAd(adRequest);

        bkmusic=MediaPlayer.create(this,R.raw.lucktester);
        bkmusic.setLooping(true);
        bkmusic.start();


        button = (Button) findViewById(R.id.button);
        textView = (TextView) findViewById(R.id.textView);
        ic_wheel = (ImageView) findViewById(R.id.ic_wheel);

        r = new Random();

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reducing the last end angle mod 360 makes the new animation start where
                // fillAfter left the wheel on screen, so the wheel does not jump.
                degree_old = degree % 360;
                // The target lies between 720 and 4319. Since the start is at most 359, every spin
                // travels at least 361 degrees.
                degree = r.nextInt(3600) + 720;
                // Both pivots are 0.5 relative to the view, so the wheel turns about the centre of
                // the image.
                RotateAnimation rotate = new RotateAnimation(degree_old, degree,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                rotate.setDuration(3600);
                // Keeps the wheel at its final angle after the animation; without it the image
                // snaps back to 0 and degree_old no longer matches what is shown.
                rotate.setFillAfter(true);
                rotate.setInterpolator(new DecelerateInterpolator());

                rotate.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        textView.setText("");
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The wheel turns clockwise by degree, so the pocket now on top sat at 360
                        // - degree % 360. For example, degree 1000 gives 280, then 80, which falls
                        // in [72.9, 82.62) and reads "17". The argument is always 1 to 360.
                        textView.setText(currentNumber(360 - (degree % 360)));
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                ic_wheel.startAnimation(rotate);
            }
        });

        // Returns to MainActivity; the onPause that follows finishes this activity.
        Button mMenu = (Button) findViewById(R.id.pexit);
        mMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);

            }
        });

    }

    //This is our roulette wheel number
    private String currentNumber(int degrees) {
        // The bands are half-open, do not overlap and together cover 0 to 360, so any input in
        // that range matches exactly one branch. For example, 10 falls in [4.86, 14.58) and gives
        // "32". Outside that range text stays empty.
        String text = "";
        /**
         *
         *1. 0,32,15,19,4,21,2,25,17,34,6,27,13,36,11,30,8,23,10,5,24,16,33,1,20,14,31,9,22,18,29,7,28,12,35,3,26
         */
        if (degrees >= (FACTOR * 1) && degrees < (FACTOR * 3))
            text = "32";
        if (degrees >= (FACTOR * 3) && degrees < (FACTOR * 5))
            text = "15";

        if (degrees >= (FACTOR * 5) && degrees < (FACTOR * 7))
            text = "19";
        if (degrees >= (FACTOR * 7) && degrees < (FACTOR * 9))
            text = "4";

        if (degrees >= (FACTOR * 9) && degrees < (FACTOR * 11))
            text = "21";
        if (degrees >= (FACTOR * 11) && degrees < (FACTOR * 13))
            text = "2";

        if (degrees >= (FACTOR * 13) && degrees < (FACTOR * 15))
            text = "25";
        if (degrees >= (FACTOR * 15) && degrees < (FACTOR * 17))
            text = "17";

        if (degrees >= (FACTOR * 17) && degrees < (FACTOR * 19))
            text = "34";
        if (degrees >= (FACTOR * 19) && degrees < (FACTOR * 21))
            text = "6";

        if (degrees >= (FACTOR * 21) && degrees < (FACTOR * 23))
            text = "27";
        if (degrees >= (FACTOR * 23) && degrees < (FACTOR * 25))
            text = "13";

        if (degrees >= (FACTOR * 25) && degrees < (FACTOR * 27))
            text = "36";
        if (degrees >= (FACTOR * 27) && degrees < (FACTOR * 29))
            text = "11";

        if (degrees >= (FACTOR * 29) && degrees < (FACTOR * 31))
            text = "30";
        if (degrees >= (FACTOR * 31) && degrees < (FACTOR * 33))
            text = "8";

        if (degrees >= (FACTOR * 33) && degrees < (FACTOR * 35))
            text = "23";
        if (degrees >= (FACTOR * 35) && degrees < (FACTOR * 37))
            text = "10";

        if (degrees >= (FACTOR * 37) && degrees < (FACTOR * 39))
            text = "5";
        if (degrees >= (FACTOR * 39) && degrees < (FACTOR * 41))
            text = "24";

        if (degrees >= (FACTOR * 41) && degrees < (FACTOR * 43))
            text = "16";
        if (degrees >= (FACTOR * 43) && degrees < (FACTOR * 45))
            text = "33";

        if (degrees >= (FACTOR * 45) && degrees < (FACTOR * 47))
            text = "1";
        if (degrees >= (FACTOR * 47) && degrees < (FACTOR * 49))
            text = "20";

        if (degrees >= (FACTOR * 49) && degrees < (FACTOR * 51))
            text = "14";
        if (degrees >= (FACTOR * 51) && degrees < (FACTOR * 53))
            text = "31";


        if (degrees >= (FACTOR * 53) && degrees < (FACTOR * 55))
            text = "9";
        if (degrees >= (FACTOR * 55) && degrees < (FACTOR * 57))
            text = "22";


        if (degrees >= (FACTOR * 57) && degrees < (FACTOR * 59))
            text = "18";
        if (degrees >= (FACTOR * 59) && degrees < (FACTOR * 61))
            text = "29";


        if (degrees >= (FACTOR * 61) && degrees < (FACTOR * 63))
            text = "7";
        if (degrees >= (FACTOR * 63) && degrees < (FACTOR * 65))
            text = "28";


        if (degrees >= (FACTOR * 65) && degrees < (FACTOR * 67))
            text = "12";
        if (degrees >= (FACTOR * 67) && degrees < (FACTOR * 69))
            text = "35";


        if (degrees >= (FACTOR * 69) && degrees < (FACTOR * 71))
            text = "3";
        if (degrees >= (FACTOR * 71) && degrees < (FACTOR * 73))
            text = "26";


        // Zero is centred on the top of the wheel, so its pocket wraps around 360: [354.78, 360]
        // together with [0, 4.86); 360 is a spin of whole turns, which stops with zero on top.
        if ((degrees >= (FACTOR * 73) && degrees <= 360) || (degrees >= 0 && degrees < (FACTOR * 1)))
            text = "0";



        // Every call shows this popup as well as returning the text; its one caller is
        // onAnimationEnd.
        AlertDialog.Builder myAlert = new AlertDialog.Builder(ActivityPlay.this);
        myAlert.setMessage("Your lucky Number is "+text)
                .setPositiveButton("Continue...", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Closes only the dialog; the wheel stays where it stopped.
                        dialog.dismiss();
                    }
                })
                .setTitle("Congrats..")
                .setIcon(R.drawable.diamond)
                .create();
        myAlert.show();


        // The caller also writes this string into textView.
        return text;
    }
    @Override
    protected void onPause() {
        super.onPause();
        // The player is created only in onCreate, so finishing right after releasing it keeps this
        // activity from resuming with a released player. Coming back starts a new instance with a
        // fresh player.
        bkmusic.release();
        finish();
    }
}
