package com.google.internal

