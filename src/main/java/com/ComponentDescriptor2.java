/*
 * Describes a component by its type, its parent descriptor and its child members.
 */
package com;

public interface ComponentDescriptor2 {
   Class<?> getType();

   ComponentDescriptor2 getParent();

   ComponentMember[] getChildren();
}
