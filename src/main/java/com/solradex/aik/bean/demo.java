/*
 * Declares an empty public class with no fields or methods.
 */
package com.solradex.aik.bean;

public class demo {}
