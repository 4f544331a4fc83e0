package com.tormelio.kurzbyjaco.api.user;

import com.tormelio.kurzbyjaco.account.UserField;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * User - the registered app user with credits, profile image and the values of the instance
 * fields. One row is kept in the user Realm, upserted by its id.
 */
public class User extends RealmObject {
    @PrimaryKey
    private int id;
    private int instanceId;
    private String firstname;
    private String lastname;
    private String email;
    private int credits;
    private RQImageRealm image;
    private RealmList<UserField> userfields;

    /**
     * The user field list starts empty, so a reply without "userfields" can still be iterated.
     */
    public User() {
        userfields = new RealmList<>();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(int instanceId) {
        this.instanceId = instanceId;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getCredits() {
        return credits;
    }

    public void setCredits(int credits) {
        this.credits = credits;
    }

    public RQImageRealm getImage() {
        return image;
    }

    public void setImage(RQImageRealm image) {
        this.image = image;
    }

    public RealmList<UserField> getUserfields() {
        return userfields;
    }

    public void setUserfields(RealmList<UserField> userfields) {
        this.userfields = userfields;
    }
}
