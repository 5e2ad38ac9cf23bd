package com.solradex.aik.utils.rx;

// Countdown timer holder of the template fragments; none of them uses a member yet.
public class Rx2Timer {
}
