package com.google.firebase.platforminfo;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class DefaultUserAgentPublisher implements UserAgentPublisher {
  private final String librariesUserAgent;
  private final GlobalLibraryVersionRegistrar registrar;

  /**
   * The joined library string is built once here, so later changes to the set are not reflected in
   * getUserAgent().
   */
  DefaultUserAgentPublisher(Set<LibraryVersion> libraries, GlobalLibraryVersionRegistrar registrar) {
    this.librariesUserAgent = toUserAgent(libraries);
    this.registrar = registrar;
  }

  public static Component<UserAgentPublisher> component() {
    Component.Builder<UserAgentPublisher> builder = Component.builder(UserAgentPublisher.class);
    builder.add(Dependency.setOf(LibraryVersion.class));
    builder.factory(DefaultUserAgentPublisher::create);
    return builder.build();
  }

  @Override
  public String getUserAgent() {
    // With an empty registry set only the constructor-time string is returned, with no trailing
    // space.
    if (registrar.getRegisteredVersions().isEmpty()) {
      return librariesUserAgent;
    } else {
      return librariesUserAgent + ' ' + toUserAgent(registrar.getRegisteredVersions());
    }
  }

  /**
   * Joins entries as name/version separated by single spaces, e.g. (x,1) and (y,2) give "x/1 y/2";
   * an empty set yields an empty string.
   */
  private static String toUserAgent(Set<LibraryVersion> libraries) {
    StringBuilder builder = new StringBuilder();
    for (Iterator<LibraryVersion> iterator = libraries.iterator(); iterator.hasNext(); ) {
      LibraryVersion library = iterator.next();
      builder.append(library.getLibraryName()).append('/').append(library.getVersion());
      if (iterator.hasNext()) {
        builder.append(' ');
      }
    }
    return builder.toString();
  }

  // Factory body used by the component registered in component().
  static UserAgentPublisher create(ComponentContainer container) {
    return new DefaultUserAgentPublisher(container.setOf(LibraryVersion.class), GlobalLibraryVersionRegistrar.getInstance());
  }
}
