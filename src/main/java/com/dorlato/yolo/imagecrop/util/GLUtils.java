/*
 * Reports the largest texture edge that the device's OpenGL ES 2.0 driver accepts, using a
 * throwaway EGL context. getMaxTextureSize initializes the default display and picks an RGBA 8-bit
 * ES2-capable config. It creates a context and a 100x100 pbuffer and makes them current, then
 * reads GL_MAX_TEXTURE_SIZE. Finally it unbinds and destroys everything and terminates the
 * display. The GL query only answers while a context is current, so this order must be kept.
 */
package com.dorlato.yolo.imagecrop.util;

import android.opengl.GLES20;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class GLUtils {

    /**
     * Get maximum texture dimension
     * @return int
     */
    @SuppressWarnings("SuspiciousNameCombination")
    public static int getMaxTextureSize() {
        // A one-slot output array filled by glGetIntegerv; it stays 0 if the query writes nothing.
        int[] maxTextureSize = new int[1];
        int[] version = new int[2];
        final EGL10 egl = (EGL10) EGLContext.getEGL();
        final EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        egl.eglInitialize(display, version);

        int[] attribList = {
                EGL10.EGL_DEPTH_SIZE, 0,
                EGL10.EGL_STENCIL_SIZE, 0,
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_RENDERABLE_TYPE, 0x0004, //EGL14.EGL_OPENGL_ES2_BIT,
                EGL10.EGL_NONE
        };

        int[] configsCount = new int[1];
        EGLConfig[] configs;
        // The first call passes a null array only to count matching configs, and the second fills
        // an array of that size. At least one match is required, because with zero, configs[0]
        // throws ArrayIndexOutOfBoundsException.
        egl.eglChooseConfig(display, attribList, null, 0, configsCount);

        int configsNum = configsCount[0];
        configs = new EGLConfig[configsNum];
        egl.eglChooseConfig(display, attribList, configs, configsNum, configsCount);
        EGLConfig config = configs[0];
        // EGL_CONTEXT_CLIENT_VERSION 2 (OpenGL ES 2.0 context)
        int[] contextAttrList = {
                0x3098, 2,
                EGL10.EGL_NONE
        };
        EGLContext context = egl.eglCreateContext(display, config,
                EGL10.EGL_NO_CONTEXT, contextAttrList);

        // The surface only gives eglMakeCurrent something to bind; nothing is drawn on it.
        int[] surfaceAttrList = {
                EGL10.EGL_WIDTH, 100,
                EGL10.EGL_HEIGHT, 100,
                EGL10.EGL_NONE
        };
        EGLSurface eglSurface = egl.eglCreatePbufferSurface(display, config, surfaceAttrList);

        egl.eglMakeCurrent(display, eglSurface, eglSurface, context);

        // Read the max texture size.
        GLES20 .glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);
         // Releases the current binding before destroying the surface and context, then terminates
         // the display, so no EGL objects outlive the call.
         egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE,
                 EGL10.EGL_NO_CONTEXT);
         egl.eglDestroySurface(display, eglSurface);
         egl.eglDestroyContext(display,context);
         egl.eglTerminate(display);

        return maxTextureSize[0];
    }
}
