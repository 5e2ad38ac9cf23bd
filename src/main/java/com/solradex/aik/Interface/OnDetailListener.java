/*
 * Empty marker interface that declares no methods for implementers.
 */
package com.solradex.aik.Interface;

public interface OnDetailListener {
}
