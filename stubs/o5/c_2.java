// Stand-in for the obfuscated ProtoEnum of Firebase's proto encoders (firebase-encoders-proto's
// com.google.firebase.encoders.proto.ProtoEnum): an enum with a wire number, a() = getNumber().
package o5;

public interface c_2 {
    int a();
}
