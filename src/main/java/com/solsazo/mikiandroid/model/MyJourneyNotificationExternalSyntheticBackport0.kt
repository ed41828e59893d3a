package com.solsazo.mikiandroid.model
