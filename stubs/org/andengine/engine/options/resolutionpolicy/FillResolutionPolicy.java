// Stand-in for AndEngine's FillResolutionPolicy: the surface fills the screen.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
