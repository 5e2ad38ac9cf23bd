package com.solradex.aik.utils.rx;

// Countdown timer holder of the template fragments: a type for their rx2Timer fields, with no members.
public class Rx2Timer {
}
