/*
 * A comment on an activity as the comment calls answer it, with its id and author.
 */
package com.soltator.restmanager.jsonModels;

import com.soltator.restmanager.models.UserBackend;

public class CommentBasic {
    public long id;
    public UserBackend user;
    /** The comment's text. */
    public String comment;
}
