/*
 * Pairs a Context with a name as a directory provider, and only stores the two values.
 */
package com;

import android.content.Context;

public class NamedContext implements Factory.DirectoryProvider {
  public final Context context;
  public final String name;

  public NamedContext(Context context, String name) {
    this.context = context;
    this.name = name;
  }
}
