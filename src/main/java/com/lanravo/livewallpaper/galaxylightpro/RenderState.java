/*
 * Two states for the renderer: Setup makes the next frame rebuild the scene, and Running lets it
 * draw.
 */
package com.lanravo.livewallpaper.galaxylightpro;

enum RenderState {
	Setup, Running,
}
