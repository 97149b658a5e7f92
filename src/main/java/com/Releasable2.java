/*
 * Abstract release hook with a private constructor, so only nested classes such as Released can
 * extend it.
 */
package com;

public abstract class Releasable2 {
   private Releasable2() {
   }

   public abstract void release();

   public static class Released extends Releasable2 {
      public volatile boolean released;

      @Override
      public void release() {
         if (this.released) {
            throw new IllegalStateException("Already released");
         }
      }
   }
}
