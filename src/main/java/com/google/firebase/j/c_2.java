package com.google.firebase.j;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class c_2 implements h_2 {
  private final String a;
  private final d_2 b;

  /**
   * The joined library string is built once here, so later changes to the set are not reflected in
   * a().
   */
  c_2(Set<f_2> libraries, d_2 registry) {
    this.a = a(libraries);
    this.b = registry;
  }

  public static Component<h_2> b() {
    Component.Builder builder = Component.a(h_2.class);
    builder.a(Dependency.c(f_2.class));
    builder.a(b_2.a());
    return builder.b();
  }

  @Override
  public String a() {
    // With an empty registry set only the constructor-time string is returned, with no trailing
    // space.
    if (b.a().isEmpty()) {
      return a;
    } else {
      return a + ' ' + a(b.a());
    }
  }

  /**
   * Joins entries as a()/b() separated by single spaces, e.g. (x,1) and (y,2) give "x/1 y/2"; an
   * empty set yields an empty string.
   */
  private static String a(Set<f_2> libraries) {
    StringBuilder builder = new StringBuilder();
    for (Iterator<f_2> iterator = libraries.iterator(); iterator.hasNext(); ) {
      f_2 library = iterator.next();
      builder.append(library.a()).append('/').append(library.b());
      if (iterator.hasNext()) {
        builder.append(' ');
      }
    }
    return builder.toString();
  }

  // Factory body used by the component registered in b().
  static h_2 access$1400(ComponentContainer container) {
    return new c_2(container.b(f_2.class), d_2.b());
  }
}
