package com.solteren.app.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.solteren.app.R
import com.solteren.app.databinding.ActivityOnBoardingBinding

/**
 * The first screen without a stored auth token (SplashScreen, and after log out or account
 * deletion). It leads to sign in and sign up, and stays below them, so Back returns here.
 */
class OnBoardingActivity : AppCompatActivity() {
    var binding: ActivityOnBoardingBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_on_boarding)

        binding!!.tvSignIn.setOnClickListener {
            startActivity(Intent(this, SignInActivity::class.java))
        }

        binding!!.tvSignUp.setOnClickListener {
            startActivity(Intent(this, SignUpActivity::class.java))
        }
    }
}
