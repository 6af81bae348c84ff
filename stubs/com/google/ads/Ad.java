// Stand-in for AdMob's old SDK (com.google.ads): an ad that a listener hears about.
package com.google.ads;

public interface Ad {
}
