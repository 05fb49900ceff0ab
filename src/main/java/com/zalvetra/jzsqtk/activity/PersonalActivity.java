package com.zalvetra.jzsqtk.activity;

import androidx.appcompat.app.AppCompatActivity;

public class PersonalActivity extends AppCompatActivity {
}
