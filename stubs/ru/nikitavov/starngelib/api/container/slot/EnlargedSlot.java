// Stand-in for StarngeLib's EnlargedSlot: a slot drawn larger by a factor.
package ru.nikitavov.starngelib.api.container.slot;

public interface EnlargedSlot { double getEnlargementFactor(); }
