package com.solradex.aik.widget.LinkLine;

/**
 * Item of the line-linking (连线) game: the element type of LXFragment's lists, with no fields.
 */
public class LinkDataBean {}
