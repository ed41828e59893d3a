package com.solsazo.mikiandroid.service.background
