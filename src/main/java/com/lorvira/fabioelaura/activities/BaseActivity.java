package com.lorvira.fabioelaura.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

// Base activity to fix orientation to VERTICAL
public class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Subclasses must call super.onCreate so every screen is locked to portrait.
        super.onCreate(savedInstanceState);
        // portrait only view
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
