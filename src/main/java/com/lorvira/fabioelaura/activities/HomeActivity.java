/*
 * Runs the start screen: it styles the countdown labels and starts a once-per-second timer toward
 * a fixed target time that writes the remaining days, hours, minutes and seconds into four text
 * views. It also wires three buttons to the ceremony, location and travel screens. The timer is
 * kept in a field so onDestroy can cancel it, and a boolean flag plus a delayed Handler make the
 * back button need two presses to exit.
 */
package com.lorvira.fabioelaura.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvira.fabioelaura.R;
import com.lorvira.fabioelaura.model.Fonts;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class HomeActivity extends BaseActivity {

    /**
     * True only during the two seconds after a first back press; onBackPressed is the only place
     * it is set and cleared.
     */
    private boolean doubleBackToExitPressedOnce = false;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // marie&david font
        TextView data = (TextView) findViewById(R.id.dataTf);
        // cookies&milk font
        TextView left = (TextView) findViewById(R.id.leftTf);
        // marie&david font
        final TextView days = (TextView) findViewById(R.id.daysTf);
        // marie&david font
        final TextView hours = (TextView) findViewById(R.id.hoursTf);
        // marie&david font
        final TextView minutes = (TextView) findViewById(R.id.minutesTf);
        // marie&david font
        final TextView seconds = (TextView) findViewById(R.id.secondsTf);

        Button ceremonyBtn = (Button) findViewById(R.id.ceremonyBtn);
        Button locationBtn = (Button) findViewById(R.id.locationBtn);
        Button travelBtn = (Button) findViewById(R.id.travelBtn);
        data.setTypeface(Fonts.mariedavid(this));
        left.setTypeface(Fonts.cookiesmilk(this));
        days.setTypeface(Fonts.mariedavid(this));
        hours.setTypeface(Fonts.mariedavid(this));
        minutes.setTypeface(Fonts.mariedavid(this));
        seconds.setTypeface(Fonts.mariedavid(this));

        //countdown
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        Date now = new Date();
        Date goal = null;
        try {
            goal = sdf.parse("27/08/2016 11:00");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The timer runs for the gap between the target and the moment of creation, ticking every
        // 1000 ms; start() returns the timer itself, which is what lets it be stored for
        // cancelling.
        countDownTimer = new CountDownTimer(goal.getTime() - now.getTime(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Units are peeled off from largest to smallest, subtracting each whole part
                // before the next division. Example: 90,061,000 ms gives 1 day, leaving 3,661,000;
                // then 1 hour, leaving 61,000; then 1 minute, leaving 1,000; then 1 second.
                long daysLeft = millisUntilFinished / (24 * 60 * 60 * 1000);
                millisUntilFinished = millisUntilFinished - daysLeft * (24 * 60 * 60 * 1000);
                long hoursLeft = millisUntilFinished / (60 * 60 * 1000);
                millisUntilFinished = millisUntilFinished - hoursLeft * (60 * 60 * 1000);
                long minutesLeft = millisUntilFinished / (60 * 1000);
                millisUntilFinished = millisUntilFinished - minutesLeft * (60 * 1000);
                long secondsLeft = millisUntilFinished / 1000;
                days.setText(String.valueOf(daysLeft));
                hours.setText(String.valueOf(hoursLeft));
                minutes.setText(String.valueOf(minutesLeft));
                seconds.setText(String.valueOf(secondsLeft));
            }

            @Override
            public void onFinish() {
                // The last tick generally fires with time still left, so the labels are set to
                // zero explicitly once the timer ends.
                days.setText("0");
                hours.setText("0");
                minutes.setText("0");
                seconds.setText("0");
            }
        }.start();

        // set listeners

        ceremonyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ceremonyActivity = new Intent(HomeActivity.this, CeremonyActivity.class);
                startActivity(ceremonyActivity);
            }
        });
        locationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent locationActivity = new Intent(HomeActivity.this, LocationActivity.class);
                startActivity(locationActivity);
            }
        });
        travelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent travelActivity = new Intent(HomeActivity.this, TravelActivity.class);
                startActivity(travelActivity);
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from writing into the views of a destroyed activity.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Second press inside the two-second window: the default behaviour finishes the activity.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Premi di nuovo indietro per uscire", Toast.LENGTH_SHORT).show();
        // After 2000 ms the flag clears, so a later press starts the two-step sequence again.
        // Example: presses at 0 s and 1.5 s exit; presses at 0 s and 3 s show the toast twice.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }
}
