/*
 * Describes a serializer that reads a byte array by calling back into a ClassVisitorFactory and
 * writes through a ClassVisitor. The nested interfaces form a chain: the factory hands out class
 * or method visitors, these hand out member visitors, and member visitors hand out nested member
 * and annotation visitors.
 */
package app.mapping;

import descriptors.o0_2;

public interface ClassSerializer {

    void read(ClassSerializer.ClassVisitorFactory visitor, byte[] bytes);

    void write(ClassSerializer.ClassVisitor visitor, byte[] bytes);

    tb.a_2 getType();

    nb.a_2 getDescriptorReader();

    String getName();

    interface ClassVisitorFactory {
        ClassSerializer.ClassVisitor visitMember(tb.f_2 name, String jsonName, Object annotation);
        ClassSerializer.MethodVisitor visitMethod(tb.f_2 name, String jsonName);
    }

    interface ClassVisitor {
        ClassSerializer.MemberVisitor visitField(tb.a_2 type, o0_2 annotation);
        void visitEnd();
    }

    /**
     * Extends ClassVisitor, so a method visitor also receives visitField and visitEnd, plus one
     * visitParameter call per parameter, identified by offset.
     */
    interface MethodVisitor extends ClassSerializer.ClassVisitor {
        MemberVisitor visitParameter(int offset, tb.a_2 type, o0_2 annotation);
    }

    interface MemberVisitor {
        void visitValue(tb.f_2 name, Object value);
        void visitReference(tb.f_2 name, tb.a_2 type, tb.f_2 inner);
        ClassSerializer.MemberVisitor visitMember(tb.f_2 name, tb.a_2 type);
        void visitEnd();
        ClassSerializer.AnnotationVisitor visitAnnotation(tb.f_2 type);
    }

    interface AnnotationVisitor {
        void visitEnd();
        void visit(tb.a_2 type, tb.f_2 value);
        void visitValue(Object value);
    }

}
