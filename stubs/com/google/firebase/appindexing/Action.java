// Stand-in for Firebase App Indexing's Action (not served); AppConfig only holds a field of this type.
package com.google.firebase.appindexing;

public class Action {
}
