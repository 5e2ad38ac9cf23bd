/*
 * An empty class with no members or behavior.
 */
package com.solradex.aik.service;

public class MyMessageReceiver {
}
