/*
 * Inflates a ViewBinding whose class is the type argument given to a generic superclass, so
 * callers need not name the binding class. Starting from the object's own class, it walks up the
 * hierarchy. For each parameterized superclass it tries every type argument by reflectively
 * calling a static inflate method, and the first argument that has one produces the binding. If
 * none is found, or inflate itself throws, an IllegalArgumentException is raised.
 */
package com.lanvaro.v12.ui.activity;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ViewBindingUtil {

    /**
     * Calls the static inflate(LayoutInflater) with a null receiver, since it is a static method.
     */
    public static <VB extends ViewBinding> VB inflateWithGeneric(Object object, LayoutInflater inflater) {
        return withGenericBindingClass(object, clasz -> (VB) clasz.getMethod("inflate", LayoutInflater.class)
                .invoke(null, inflater));
    }


    public static <VB extends ViewBinding> VB inflateWithGeneric(Object object, ViewGroup viewGroup) {
        // The inflater comes from the parent's context, and attach is false because RecyclerView
        // attaches item views itself.
        return inflateWithGeneric(object, LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
    }

    public static <VB extends ViewBinding> VB inflateWithGeneric(Object object, LayoutInflater inflater, ViewGroup viewGroup, boolean attachViewGroupRoot) {
        return withGenericBindingClass(object, clasz -> (VB) clasz.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                .invoke(null, inflater, viewGroup, attachViewGroupRoot));
    }

    /**
     * Returns the first type argument of the nearest parameterized superclass that is a Class.
     * Arguments such as a ParameterizedType fail the cast, are logged and are skipped.
     */
    @SuppressWarnings("unchecked")
    private static <VB extends ViewBinding> Class<VB> withGenericBindingClass(Object object) {
        Class clasz = object.getClass();
        Type type = clasz.getGenericSuperclass();
        Class superClass = clasz.getSuperclass();
        while (superClass != null) {

            if (type instanceof ParameterizedType) {
                Type[] types = ((ParameterizedType) type).getActualTypeArguments();
                for (Type t : types) {

                    try {
                        return (Class<VB>) t;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Moves up one level; the loop ends once the superclass of Object, which is null, is
            // reached.
            type = superClass.getGenericSuperclass();
            superClass = superClass.getSuperclass();
        }

        throw new IllegalArgumentException("ViewBinding generic was found, but creation failed.");
    }

    interface Block<VB extends ViewBinding> {
        VB invoke(Class<VB> clasz) throws Exception;
    }

    /**
     * Example for DdmParamsAdapter: the argument Integer has no inflate method and is skipped,
     * then V12ItemParamsV3Binding.inflate returns the binding.
     */
    @SuppressWarnings("unchecked")
    private static <VB extends ViewBinding> VB withGenericBindingClass(Object object, ViewBindingUtil.Block<VB> block) {
        Class clasz = object.getClass();
        Type type = clasz.getGenericSuperclass();
        Class superClass = clasz.getSuperclass();
        while (superClass != null) {

            if (type instanceof ParameterizedType) {
                Type[] types = ((ParameterizedType) type).getActualTypeArguments();
                for (Type t : types) {
                    try {
                        return block.invoke((Class<VB>) t);
                    } catch (NoSuchMethodException ignored) {
                        // The type argument is not a ViewBinding; keep looking
                    } catch (InvocationTargetException e) {
                        // Nested invocation wrappers are unwrapped, and the underlying cause is
                        // thrown along with the failure.
                        Throwable cause = e.getCause();
                        while (cause instanceof InvocationTargetException) {
                            cause = cause.getCause();
                        }
                        throw new IllegalArgumentException("ViewBinding generic was found, but creation failed.", cause);
                    } catch (Exception e) {
                        // Other failures are logged and the search goes on. One case is a
                        // ClassCastException when the argument is itself parameterized.
                        e.printStackTrace();
                    }
                }
            }

            type = superClass.getGenericSuperclass();
            superClass = superClass.getSuperclass();
        }

        // This is reached when BaseBindingAdapter is instantiated directly, because its only
        // argument, ViewBindingHolder<VB>, is not a Class.
        throw new IllegalArgumentException("ViewBinding generic was found, but creation failed.");
    }
}
