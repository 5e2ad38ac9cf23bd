package com.solradex.aik.widget.LinkLine;

/**
 * Item of the line-linking (连线) game; only used as a type argument so far.
 */
public class LinkDataBean {}
